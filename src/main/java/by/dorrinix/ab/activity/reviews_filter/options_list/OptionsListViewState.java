/*
 * Implements OptionsListView as a Moxy view state: each call is queued as a command, forwarded to
 * every attached view, and replayed to views that attach later. ShowOptionsCommand uses the tag
 * strategy and UpdateCountsCommand the single strategy, so the queue keeps at most the latest of
 * each. Calling showOptions, then updateCounts twice, leaves ShowOptionsCommand followed by the
 * second UpdateCountsCommand, so replay shows the options with their first counts and then applies
 * the newest counts.
 */
package by.dorrinix.ab.activity.reviews_filter.options_list;

import by.dorrinix.ab.repository.model.review.count.ReviewsOptionsCounts;

import app.options.ReviewsOptionsNew;

import app.search.model.TitledItem;

import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OptionsListViewState extends MvpViewState<OptionsListView> implements OptionsListView {
    @Override
    public void showOptions(Map<String, TitledItem> items, ReviewsOptionsNew options, ReviewsOptionsCounts filter) {
        ViewCommand<OptionsListView> viewCommand = new ShowOptionsCommand(items, options, filter);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (OptionsListView view : views) {
                view.showOptions(items, options, filter);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void updateCounts(ReviewsOptionsCounts counts) {
        ViewCommand<OptionsListView> viewCommand = new UpdateCountsCommand(counts);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (OptionsListView view : views) {
                view.updateCounts(counts);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    public class ShowOptionsCommand extends ViewCommand<OptionsListView> {
        public final Map<String, TitledItem> items;
        public final ReviewsOptionsNew options;
        public final ReviewsOptionsCounts filter;

        public ShowOptionsCommand(Map<String, TitledItem> items, ReviewsOptionsNew options, ReviewsOptionsCounts filter) {
            // Tag state replaces an earlier ShowOptionsCommand; no other command in this class
            // uses that tag.
            super("state", AddToEndSingleTagStrategy.class);
            this.items = items;
            this.options = options;
            this.filter = filter;
        }

        @Override
        public void apply(OptionsListView viewCommand) {
            viewCommand.showOptions(this.items, this.options, this.filter);
        }
    }

    public class UpdateCountsCommand extends ViewCommand<OptionsListView> {
        public final ReviewsOptionsCounts counts;

        public UpdateCountsCommand(ReviewsOptionsCounts counts) {
            // Matched by class, so each updateCounts replaces the previously queued one without
            // touching the queued options.
            super("updateCounts", AddToEndSingleStrategy.class);
            this.counts = counts;
        }

        @Override
        public void apply(OptionsListView viewCommand) {
            viewCommand.updateCounts(this.counts);
        }
    }
}
