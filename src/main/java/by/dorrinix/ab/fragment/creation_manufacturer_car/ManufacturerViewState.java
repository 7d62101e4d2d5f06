/*
 * A Moxy view state for ManufacturerView. Each call becomes a command that is queued through its
 * strategy, forwarded to every attached view, and kept for replay to views attached later. Under
 * AddToEndSingleTagStrategy, loading, error and manufacturers share the tag "state", while the
 * footer and empty-footer commands share "footer". The queue therefore keeps the newest command of
 * each tag: one main state and one footer state at a time.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ManufacturerViewState extends MvpViewState<ManufacturerView> implements ManufacturerView {

    @Override
    public void showFooter(List<Dictionary> dictionaries, boolean isAllLoaded) {
        ShowFooterCommand showFooterCommand = new ShowFooterCommand(dictionaries, isAllLoaded);
        // Queuing first means the footer is remembered even when no view is attached, replacing
        // any earlier "footer" command, including an empty footer.
        this.viewCommands.beforeApply(showFooterCommand);
        // Without an attached view the command only waits in the queue; the strategy's
        // post-delivery step is skipped.
        if (!hasNotView()) {
            for (ManufacturerView ManufacturerView : this.views) {
                ManufacturerView.showFooter(dictionaries, isAllLoaded);
            }
            // afterApply runs only after every attached view has received the footer.
            this.viewCommands.afterApply(showFooterCommand);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            for (ManufacturerView ManufacturerView : this.views) {
                ManufacturerView.showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void showManufacturers(List<Dictionary> manufaturers, Map<String, Integer> counters, Dictionary selectedManufacturer) {
        ShowManufacturersCommand showManufacturersCommand = new ShowManufacturersCommand(manufaturers, counters, selectedManufacturer);
        this.viewCommands.beforeApply(showManufacturersCommand);
        if (!hasNotView()) {
            for (ManufacturerView ManufacturerView : this.views) {
                ManufacturerView.showManufacturers(manufaturers, counters, selectedManufacturer);
            }
            this.viewCommands.afterApply(showManufacturersCommand);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (ManufacturerView ManufacturerView : this.views) {
                ManufacturerView.showError(error);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showEmpty() {
        // Uses the "footer" tag, so an empty footer and a filled footer displace each other
        // without touching the main "state" command.
        ShowEmptyFooterCommand showEmptyFooterCommand = new ShowEmptyFooterCommand();
        this.viewCommands.beforeApply(showEmptyFooterCommand);
        if (!hasNotView()) {
            for (ManufacturerView ManufacturerView : this.views) {
                ManufacturerView.showEmpty();
            }
            this.viewCommands.afterApply(showEmptyFooterCommand);
        }
    }

    /**
     * Its "state" tag makes loading replace a queued error or manufacturers command, while any
     * footer command stays queued.
     */
    public class ShowLoadingCommand extends ViewCommand<ManufacturerView> {
        public ShowLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ManufacturerView transactionsView) {
            transactionsView.showLoading();
        }
    }

    /**
     * Holds the Throwable so a replay passes the same error object to a newly attached view.
     */
    public class ShowErrorCommand extends ViewCommand<ManufacturerView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable th) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(ManufacturerView transactionsView) {
            transactionsView.showError(this.error);
        }
    }

    /**
     * The list is stored as a reference, so a replay passes the same list object with the flag
     * value captured at call time.
     */
    public class ShowFooterCommand extends ViewCommand<ManufacturerView> {
        public final List<Dictionary> dictionaries;
        public final boolean allLoaded;

        public ShowFooterCommand(List<Dictionary> map, boolean z) {
            // The "footer" tag keeps footer updates apart from the main state, so showing loading
            // or an error does not drop a queued footer.
            super("footer", AddToEndSingleTagStrategy.class);
            this.dictionaries = map;
            this.allLoaded = z;
        }

        @Override
        public void apply(ManufacturerView transactionsView) {
            transactionsView.showFooter(this.dictionaries, this.allLoaded);
        }
    }

    public class ShowEmptyFooterCommand extends ViewCommand<ManufacturerView> {
        public ShowEmptyFooterCommand() {
            // Shares the "footer" tag with ShowFooterCommand, so only the later of the two is
            // replayed.
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ManufacturerView transactionsView) {
            transactionsView.showEmpty();
        }
    }

    /**
     * Stores the list, counters and selection as references. The consumer passes the presenter's
     * own manufacturer list, so a replay shows that list's contents at replay time.
     */
    public class ShowManufacturersCommand extends ViewCommand<ManufacturerView> {
        public final List<Dictionary> manufacturers;
        public final Map<String, Integer> counters;
        public final Dictionary selectedManufacturer;

        public ShowManufacturersCommand(List<Dictionary> list, Map<String, Integer> counters, Dictionary selectedManufacturer) {
            super("state", AddToEndSingleTagStrategy.class);
            this.manufacturers = list;
            this.counters = counters;
            this.selectedManufacturer = selectedManufacturer;
        }

        @Override
        public void apply(ManufacturerView transactionsView) {
            transactionsView.showManufacturers(this.manufacturers, this.counters, this.selectedManufacturer);
        }
    }
}
