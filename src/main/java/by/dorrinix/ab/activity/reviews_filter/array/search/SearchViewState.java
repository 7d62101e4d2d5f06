/*
 * Implements SearchView as a Moxy view state that records each call as a command, so views
 * attaching later get it replayed. Each method builds its command, lets the queue strategy adjust
 * stored commands in beforeApply, forwards the call to every attached view, then runs afterApply.
 * SetStateCommand and ResetCommand share the tag state, so the newer replaces the older, while
 * UpdateDataCommand is kept apart as one latest copy.
 */
package by.dorrinix.ab.activity.reviews_filter.array.search;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SearchViewState extends MvpViewState<SearchView> implements SearchView {
    @Override
    public void setFilters(List<Dictionary> countsFilter, List<Dictionary> ratingFilter, Map<String, Integer> countsReviews, String searchText, List<Dictionary> sortFilter) {
        ViewCommand<SearchView> viewCommand = new SetStateCommand(countsFilter, ratingFilter, countsReviews, searchText, sortFilter);
        // The queue is updated whether or not a view is attached, which is what lets a view
        // attached after this call still receive these filters.
        this.viewCommands.beforeApply(viewCommand);
        // hasNotView is true when no view is attached; then the views loop and afterApply are
        // skipped and the command only waits in the queue.
        if (!hasNotView()) {
            for (SearchView view : views) {
                view.setFilters(countsFilter, ratingFilter, countsReviews, searchText, sortFilter);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void updateData(List<Dictionary> countsFilter, List<Dictionary> ratingFilter, List<Dictionary> sortFilter) {
        ViewCommand<SearchView> viewCommand = new UpdateDataCommand(countsFilter, ratingFilter, sortFilter);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (SearchView view : views) {
                view.updateData(countsFilter, ratingFilter, sortFilter);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void reset() {
        ViewCommand<SearchView> viewCommand = new ResetCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (SearchView view : views) {
                view.reset();
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    public class SetStateCommand extends ViewCommand<SearchView> {
        public final List<Dictionary> countsFilter;
        public final List<Dictionary> ratingFilter;
        public final Map<String, Integer> countsReviews;
        public final String searchText;
        public final List<Dictionary> sortFilter;

        public SetStateCommand(List<Dictionary> countsFilter, List<Dictionary> ratingFilter, Map<String, Integer> countsReviews, String searchText, List<Dictionary> sortFilter) {
            // With the tag strategy, queuing this removes a stored ResetCommand or older
            // SetStateCommand, e.g. setFilters, reset, setFilters leaves only the last setFilters
            // queued.
            super("state", AddToEndSingleTagStrategy.class);
            this.countsFilter = countsFilter;
            this.ratingFilter = ratingFilter;
            this.countsReviews = countsReviews;
            this.searchText = searchText;
            this.sortFilter = sortFilter;
        }

        @Override
        public void apply(SearchView viewCommand) {
            viewCommand.setFilters(this.countsFilter, this.ratingFilter, this.countsReviews, this.searchText, this.sortFilter);
        }
    }

    public class UpdateDataCommand extends ViewCommand<SearchView> {
        public final List<Dictionary> countsFilter;
        public final List<Dictionary> ratingFilter;
        public final List<Dictionary> sortFilter;

        public UpdateDataCommand(List<Dictionary> countsFilter, List<Dictionary> ratingFilter, List<Dictionary> sortFilter) {
            // AddToEndSingleStrategy drops an earlier UpdateDataCommand and appends this one,
            // leaving the state-tagged command in place; setFilters then updateData twice leaves
            // SetStateCommand followed by the second UpdateDataCommand.
            super("updateData", AddToEndSingleStrategy.class);
            this.countsFilter = countsFilter;
            this.ratingFilter = ratingFilter;
            this.sortFilter = sortFilter;
        }

        @Override
        public void apply(SearchView viewCommand) {
            viewCommand.updateData(this.countsFilter, this.ratingFilter, this.sortFilter);
        }
    }

    public class ResetCommand extends ViewCommand<SearchView> {
        public ResetCommand() {
            // Shares the tag state with SetStateCommand, so after reset a newly attached view gets
            // reset instead of the earlier filters.
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SearchView viewCommand) {
            viewCommand.reset();
        }
    }
}
