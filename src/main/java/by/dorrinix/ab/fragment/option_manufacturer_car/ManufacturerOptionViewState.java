/*
 * Records each screen command in the Moxy command queue and forwards it to every attached view, so
 * a view that attaches later is replayed the latest state. Commands share tags: showOptions,
 * showLoading and showError use "state", while showFooter and hideFooter use "footer". With
 * AddToEndSingleTagStrategy only the newest command per tag is kept. closeScreen runs once under
 * OneExecutionStateStrategy.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ManufacturerOptionViewState extends MvpViewState<ManufacturerOptionView> implements ManufacturerOptionView {

    @Override
    public void showOptions(List<Dictionary> dictionaries, Map<String, Integer> counters, Map<String, Integer> pureCounters, Dictionary selected) {

        // beforeApply must come first: it queues the command even when no view is attached, which
        // is how a later attach still receives it.
        ShowOptionsCommand command = new ShowOptionsCommand(dictionaries, counters, pureCounters, selected);
        viewCommands.beforeApply(command);
        // With no view the method stops here and afterApply is skipped, so the queued command
        // waits for a view.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the same arguments directly rather than through command.apply.
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((ManufacturerOptionView) it.next()).showOptions(dictionaries, counters, pureCounters, selected);
        }
        // afterApply lets the strategy update the queue once the views have run the command.
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {

        // Loading shares the "state" tag, so it displaces a queued showOptions or showError.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((ManufacturerOptionView) it.next()).showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable th) {

        ShowErrorCommand command = new ShowErrorCommand(th);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((ManufacturerOptionView) it.next()).showError(th);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideFooter() {

        // Uses the "footer" tag, so it replaces any queued showFooter and vice versa.
        HideFooterCommand command = new HideFooterCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((ManufacturerOptionView) it.next()).hideFooter();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {

        // Queued under OneExecutionStateStrategy, so a view that reattaches after the screen was
        // closed is not closed again.
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((ManufacturerOptionView) it.next()).closeScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showFooter(List<Dictionary> selectedOptions, boolean allSelected) {

        ShowFooterCommand command = new ShowFooterCommand(selectedOptions, allSelected);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((ManufacturerOptionView) it.next()).showFooter(selectedOptions, allSelected);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the arguments so the queue can replay showOptions to a view that attaches later. The
     * list and maps are stored by reference, as passed in.
     */
    public class ShowOptionsCommand extends ViewCommand<ManufacturerOptionView> {
        public final List<Dictionary> dictionaries;
        public final Map<String, Integer> counters;
        public final Map<String, Integer> pureCounters;
        public final Dictionary selected;

        public ShowOptionsCommand(List<Dictionary> dictionaries, Map<String, Integer> counters, Map<String, Integer> pureCounters, Dictionary selected) {
            // The "state" tag is shared with ShowLoadingCommand and ShowErrorCommand, so only the
            // newest of the three survives in the queue.
            super("state", AddToEndSingleTagStrategy.class);
            this.dictionaries = dictionaries;
            this.counters = counters;
            this.pureCounters = pureCounters;
            this.selected = selected;
        }

        @Override
        public void apply(ManufacturerOptionView view) {
            view.showOptions(dictionaries, counters, pureCounters, selected);
        }
    }

    public class HideFooterCommand extends ViewCommand<ManufacturerOptionView> {
        public HideFooterCommand() {
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ManufacturerOptionView view) {
            view.hideFooter();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ManufacturerOptionView> {
        public ShowLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ManufacturerOptionView view) {
            view.showLoading();
        }
    }

    public class CloseScreenCommand extends ViewCommand<ManufacturerOptionView> {
        public CloseScreenCommand() {
            // A tag of its own. OneExecutionStateStrategy drops the command after it has run on a
            // view.
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManufacturerOptionView view) {
            view.closeScreen();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ManufacturerOptionView> {
        public final Throwable th;

        public ShowErrorCommand(Throwable th) {
            // An error replaces loading or options in the replayed state, because all three use
            // the "state" tag.
            super("state", AddToEndSingleTagStrategy.class);
            this.th = th;
        }

        @Override
        public void apply(ManufacturerOptionView view) {
            view.showError(th);
        }
    }

    public class ShowFooterCommand extends ViewCommand<ManufacturerOptionView> {

        public final List<Dictionary> selectedOptions;
        public final boolean allSelected;

        public ShowFooterCommand(List<Dictionary> selectedOptions, boolean allSelected) {
            // Shares the "footer" tag with HideFooterCommand, so a new view sees whichever of the
            // two was last issued.
            super("footer", AddToEndSingleTagStrategy.class);
            this.selectedOptions = selectedOptions;
            this.allSelected = allSelected;
        }

        @Override
        public void apply(ManufacturerOptionView view) {
            view.showFooter(selectedOptions,allSelected);
        }
    }

}
