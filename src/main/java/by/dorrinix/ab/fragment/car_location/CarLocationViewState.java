/*
 * Sits between a presenter and the attached CarLocationView instances as a Moxy view state. Each
 * call is wrapped in a command, queued through its strategy, forwarded to every attached view, and
 * kept so a view attached later gets it replayed. All three commands share the tag "state" under
 * AddToEndSingleTagStrategy. The queue therefore holds only the latest of loading, error or
 * dictionaries, never two of them at once.
 */
package by.dorrinix.ab.fragment.car_location;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.ArrayList;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class CarLocationViewState extends MvpViewState<CarLocationView> implements CarLocationView {

    @Override
    public void showDictionaries(ArrayList<Dictionary> dictionaries, Map<String, Integer> counters, Dictionary selectedLocation) {
        ShowDictionariesCommand showDictionariesCommand = new ShowDictionariesCommand(dictionaries, counters, selectedLocation);
        // beforeApply runs before any view is touched, so the command is queued even with no view
        // attached. Under this strategy it replaces any earlier "state" command.
        this.viewCommands.beforeApply(showDictionariesCommand);
        // With no attached view the call ends after queuing: nothing is delivered and afterApply
        // is skipped, but the queued command is still replayed on the next attach.
        if (!hasNotView()) {
            for (CarLocationView carLocationView : this.views) {
                carLocationView.showDictionaries(dictionaries, counters, selectedLocation);
            }
            // afterApply runs only once every attached view has received the call, giving the
            // strategy its post-delivery step.
            this.viewCommands.afterApply(showDictionariesCommand);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            for (CarLocationView carLocationView : this.views) {
                carLocationView.showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (CarLocationView carLocationView : this.views) {
                carLocationView.showError(error);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * Carries no data; its "state" tag makes it displace a queued error or dictionaries command.
     */
    public class ShowLoadingCommand extends ViewCommand<CarLocationView> {
        public ShowLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CarLocationView carLocationView) {
            carLocationView.showLoading();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CarLocationView> {
        /**
         * Kept so the same Throwable is passed again when the command is replayed to a newly
         * attached view.
         */
        public final Throwable error;

        public ShowErrorCommand(Throwable th) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(CarLocationView carLocationView) {
            carLocationView.showError(this.error);
        }
    }

    /**
     * The constructor stores the given list, map and selection as references, so a replay passes
     * the very same objects to the view.
     */
    public class ShowDictionariesCommand extends ViewCommand<CarLocationView> {
        public final ArrayList<Dictionary> dictionaries;
        public final Map<String, Integer> counters;
        public final Dictionary selectedLocation;

        public ShowDictionariesCommand(ArrayList<Dictionary> arrayList, Map<String, Integer> map, Dictionary dictionary) {
            super("state", AddToEndSingleTagStrategy.class);
            this.dictionaries = arrayList;
            this.counters = map;
            this.selectedLocation = dictionary;
        }

        @Override
        public void apply(CarLocationView carLocationView) {
            carLocationView.showDictionaries(this.dictionaries, this.counters, this.selectedLocation);
        }
    }
}
