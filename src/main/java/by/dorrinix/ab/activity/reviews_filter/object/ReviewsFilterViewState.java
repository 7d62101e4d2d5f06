/*
 * Implements ReviewsFilterView as a Moxy view state: each call becomes a queued command, is
 * forwarded to every attached view, and stays queued for views that attach later. RangeCommand,
 * SelectionCommand and FilterStateCommand all use the tag state with the tag strategy, so only the
 * latest of showRange, showSelection and showFilterState is kept, while PreferredCountsCommand is
 * kept apart. For example, showRange, showSelection, then setPreferredCounts leaves
 * SelectionCommand followed by PreferredCountsCommand, replayed in that order.
 */
package by.dorrinix.ab.activity.reviews_filter.object;

import app.schema.PreferredSchemaItem;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ReviewsFilterViewState extends MvpViewState<ReviewsFilterView> implements ReviewsFilterView {

    @Override
    public void showSelection(String key, List<String> values, String label, String single, List<String> options, String defaultUnit, String preferredUnit) {
        ViewCommand<ReviewsFilterView> viewCommand = new SelectionCommand(key, values, label, single, options, defaultUnit, preferredUnit);
        // beforeApply runs even with no view attached, so the selection is queued for a later
        // view; the tag strategy also drops any stored range or filter state command here.
        this.viewCommands.beforeApply(viewCommand);
        // Views are called and afterApply runs only when at least one view is attached.
        if (!hasNotView()) {
            for (ReviewsFilterView view : views) {
                view.showSelection(key, values, label, single, options, defaultUnit, preferredUnit);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void setPreferredCounts(Map<String, Integer> items) {
        ViewCommand<ReviewsFilterView> viewCommand = new PreferredCountsCommand(items);
        // AddToEndSingleStrategy matches stored commands by class, so this replaces only the
        // previous preferred counts command and leaves the state command queued.
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (ReviewsFilterView view : views) {
                view.setPreferredCounts(items);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showRange(String keyFrom, Double valueFrom, String label, Integer valueTo, Double keyTo, String keyMax, Integer valueMax) {
        // Arguments go to RangeCommand in the positions received even though the constructor names
        // them differently, e.g. valueTo lands in count and valueMax in to.
        ViewCommand<ReviewsFilterView> viewCommand = new RangeCommand(keyFrom, valueFrom, label, valueTo, keyTo, keyMax, valueMax);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (ReviewsFilterView view : views) {
                view.showRange(keyFrom, valueFrom, label, valueTo, keyTo, keyMax, valueMax);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showFilterState(String filter, Double countFrom, String range, Double rangeFrom, String rangeTo, List<PreferredSchemaItem> countList, Map<String, Integer> rangeList, List<PreferredSchemaItem> countTo, boolean preferredNum) {
        ViewCommand<ReviewsFilterView> viewCommand = new FilterStateCommand(filter, countFrom, range, rangeFrom, rangeTo, countList, rangeList, countTo, preferredNum);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (ReviewsFilterView view : views) {
                view.showFilterState(filter, countFrom, range, rangeFrom, rangeTo, countList, rangeList, countTo, preferredNum);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    public class RangeCommand extends ViewCommand<ReviewsFilterView> {
        /**
         * Fields keep the constructor arguments under other names: from first, value second, label
         * third, count fourth, range fifth, max sixth, to seventh; apply hands them back in that
         * order.
         */
        public final String from;
        public final Integer count;
        public final Double range;
        public final String max;
        public final Integer to;
        public final String label;
        public final Double value;

        public RangeCommand(String from, Double value, String label, Integer count, Double range, String max, Integer to) {
            // Tag state is shared with SelectionCommand and FilterStateCommand, so queuing any one
            // of them removes the others.
            super("state", AddToEndSingleTagStrategy.class);
            this.from = from;
            this.value = value;
            this.label = label;
            this.count = count;
            this.range = range;
            this.max = max;
            this.to = to;
        }

        @Override
        public void apply(ReviewsFilterView viewCommand) {
            viewCommand.showRange(this.from, this.value, this.label, this.count, this.range, this.max, this.to);
        }
    }

    public class SelectionCommand extends ViewCommand<ReviewsFilterView> {
        public final String name;
        public final String alt;
        public final String single;
        public final String label;
        public final List<String> options;
        public final List<String> values;
        public final String withUnit;

        /**
         * The third argument is stored in alt and the sixth in label, so showSelection's label
         * lands in alt and its defaultUnit in label; apply restores the original positions.
         */
        public SelectionCommand(String name, List<String> values, String alt, String single, List<String> options, String label, String withUnit) {
            super("state", AddToEndSingleTagStrategy.class);
            this.name = name;
            this.values = values;
            this.alt = alt;
            this.single = single;
            this.options = options;
            this.label = label;
            this.withUnit = withUnit;
        }

        @Override
        public void apply(ReviewsFilterView viewCommand) {
            viewCommand.showSelection(this.name, this.values, this.alt, this.single, this.options, this.label, this.withUnit);
        }
    }

    public class FilterStateCommand extends ViewCommand<ReviewsFilterView> {
        public final String filter;
        public final Double countFrom;
        public final String range;
        public final Double rangeFrom;
        public final String rangeTo;
        public final List<PreferredSchemaItem> countList;
        public final Map<String, Integer> rangeList;
        public final List<PreferredSchemaItem> countTo;
        public final boolean preferredNum;

        public FilterStateCommand(String filter, Double countFrom, String range, Double rangeFrom, String rangeTo, List<PreferredSchemaItem> countList, Map<String, Integer> rangeList, List<PreferredSchemaItem> countTo, boolean preferredNum) {
            super("state", AddToEndSingleTagStrategy.class);
            this.filter = filter;
            this.countFrom = countFrom;
            this.range = range;
            this.rangeFrom = rangeFrom;
            this.rangeTo = rangeTo;
            this.countList = countList;
            this.rangeList = rangeList;
            this.countTo = countTo;
            this.preferredNum = preferredNum;
        }

        @Override
        public void apply(ReviewsFilterView viewCommand) {
            viewCommand.showFilterState(this.filter, this.countFrom, this.range, this.rangeFrom, this.rangeTo, this.countList, this.rangeList, this.countTo, this.preferredNum);
        }
    }

    public class PreferredCountsCommand extends ViewCommand<ReviewsFilterView> {
        public final Map<String, Integer> preferredCounts;

        public PreferredCountsCommand(Map<String, Integer> preferredCounts) {
            // A new preferred counts command replaces only the previous one, since this strategy
            // matches by class rather than by this tag.
            super("updatePreferredCounts", AddToEndSingleStrategy.class);
            this.preferredCounts = preferredCounts;
        }

        @Override
        public void apply(ReviewsFilterView viewCommand) {
            viewCommand.setPreferredCounts(this.preferredCounts);
        }
    }
}
