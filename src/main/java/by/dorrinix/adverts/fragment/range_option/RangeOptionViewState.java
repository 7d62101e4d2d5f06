/*
 * Moxy view state for the range screen: each RangeOptionView call becomes a command that is passed
 * to every attached view and handled by its strategy. showRange uses AddToEndSingleStrategy, so
 * the latest range is kept and replayed to views that attach later. The two number-mode commands
 * and changeMaxLength use SkipStrategy, so they reach only views attached at the time of the call
 * and are lost when none is attached.
 */
package by.dorrinix.adverts.fragment.range_option;

import by.dorrinix.ab.repository.model.AdvertsOptionRange;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class RangeOptionViewState extends MvpViewState<RangeOptionView> implements RangeOptionView {

    public class AllowNaturalNumbersCommand extends ViewCommand<RangeOptionView> {
        public AllowNaturalNumbersCommand() {
            // SkipStrategy keeps no copy, so a view that attaches after this call does not get
            // natural-number mode, and the call has to be made again once the view is attached.
            super("allowNaturalNumbers", SkipStrategy.class);

        }

        @Override
        public void apply(RangeOptionView view) {
            view.allowNaturalNumbers();
        }
    }

    @Override
    public void allowNaturalNumbers() {
        RangeOptionViewState.AllowNaturalNumbersCommand command = new RangeOptionViewState.AllowNaturalNumbersCommand();
        viewCommands.beforeApply(command);
        // With no view attached, this skip command is simply dropped.
        if (hasNotView()) return;
        for (RangeOptionView view : views) {
            view.allowNaturalNumbers();
        }
        viewCommands.afterApply(command);
    }

    public class ShowRangeCommand extends ViewCommand<RangeOptionView> {
        public ShowRangeCommand(AdvertsOptionRange range) {
            // Only the newest show command is kept, so a view that attaches later sees the last
            // range, not each earlier one.
            super("show", AddToEndSingleStrategy.class);
            this.range = range;
        }

        public final AdvertsOptionRange range;

        @Override
        public void apply(RangeOptionView view) {
            view.showRange(this.range);
        }
    }

    @Override
    public void showRange(AdvertsOptionRange range) {
        RangeOptionViewState.ShowRangeCommand command =
                new RangeOptionViewState.ShowRangeCommand(range);
        viewCommands.beforeApply(command);
        // Even when this returns early, beforeApply has already stored the command, so a view that
        // attaches later still gets the range.
        if (hasNotView()) return;
        for (RangeOptionView view : views) {
            view.showRange(range);
        }
        viewCommands.afterApply(command);
    }

    public class AllowDecimalNumbersCommand extends ViewCommand<RangeOptionView> {
        public AllowDecimalNumbersCommand() {
            // Like natural-number mode, this is not replayed, so a view that attaches later
            // receives neither mode.
            super("allowDecimalNumbers", SkipStrategy.class);

        }

        @Override
        public void apply(RangeOptionView view) {
            view.allowDecimalNumbers();
        }
    }

    @Override
    public void allowDecimalNumbers() {
        RangeOptionViewState.AllowDecimalNumbersCommand command = new RangeOptionViewState.AllowDecimalNumbersCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RangeOptionView view : views) {
            view.allowDecimalNumbers();
        }
        viewCommands.afterApply(command);
    }

    public class ChangeMaxLengthCommand extends ViewCommand<RangeOptionView> {
        public ChangeMaxLengthCommand(int maxLength) {
            // Not replayed either, so a view that attaches after this call does not receive this
            // maximum length until changeMaxLength runs again.
            super("changeMaxLength", SkipStrategy.class);
            this.maxLength = maxLength;
        }

        public final int maxLength;

        @Override
        public void apply(RangeOptionView view) {
            view.changeMaxLength(this.maxLength);
        }
    }

    @Override
    public void changeMaxLength(int maxLength) {
        RangeOptionViewState.ChangeMaxLengthCommand command =
                new RangeOptionViewState.ChangeMaxLengthCommand(maxLength);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RangeOptionView view : views) {
            view.changeMaxLength(maxLength);
        }
        viewCommands.afterApply(command);
    }
}
