/*
 * Records each call a presenter makes on AdvertCreationCarView as a Moxy command, so a view that
 * attaches later can be brought up to date. Each interface method builds a command and passes it
 * to viewCommands.beforeApply, which lets the command's strategy update the saved queue. It then
 * calls the same method on every attached view and calls afterApply. With no view attached only
 * the queue changes, and what the queue keeps depends on the strategy: AddToEnd keeps every call,
 * AddToEndSingle keeps the newest of that command class, AddToEndSingleTag keeps the newest with
 * that tag, and Skip keeps nothing.
 */
package by.dorrinix.ab.fragment.car;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import advert.seller.AdvertStateCar;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements the view interface itself, so the presenter calls it exactly as it would call a view.
 * The views set (the attached views) and viewCommands (the saved queue) are inherited from
 * MvpViewState.
 */
public class AdvertCreationCarViewState extends MvpViewState<AdvertCreationCarView> implements AdvertCreationCarView {

    /**
     * AddToEndStrategy appends every colour change and removes none. After three calls with no
     * view attached, a newly attached view receives all three in call order.
     */
    public class ChangeColorCommand extends ViewCommand<AdvertCreationCarView> {

        /**
         * Captured at call time and passed to changeColor when the command is replayed.
         */
        public final Dictionary dictionary;

        public ChangeColorCommand(Dictionary dictionary) {
            super("changeColor", AddToEndStrategy.class);
            this.dictionary = dictionary;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.changeColor(this.dictionary);
        }
    }

    /**
     * Also AddToEnd, so every generation change is queued.
     */
    public class ChangeGenerationCommand extends ViewCommand<AdvertCreationCarView> {
        public final boolean enabled;
        public final Generation generation;
        public final boolean isPinCodeDialog;

        public ChangeGenerationCommand(Generation generation, boolean z, boolean z2) {
            super("changeGeneration", AddToEndStrategy.class);
            this.generation = generation;
            this.enabled = z;
            this.isPinCodeDialog = z2;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.changeGeneration(this.generation, this.enabled, this.isPinCodeDialog);
        }
    }

    /**
     * The tag string is the interface method name changeManufacture. AddToEndStrategy does not use
     * the tag to drop anything, so every manufacturer change is queued.
     */
    public class ChangeManufacturerCommand extends ViewCommand<AdvertCreationCarView> {

        public final Dictionary dictionary;

        public ChangeManufacturerCommand(Dictionary dictionary) {
            super("changeManufacture", AddToEndStrategy.class);
            this.dictionary = dictionary;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.changeManufacture(this.dictionary);
        }
    }

    /**
     * Queued on every call like the other change commands. Replay restores the model together with
     * the z flag, which is kept as enabled.
     */
    public class ChangeModelCommand extends ViewCommand<AdvertCreationCarView> {
        public final boolean enabled;
        public final ModelDetails model;

        public ChangeModelCommand(ModelDetails modelDetails, boolean z) {
            super("changeModel", AddToEndStrategy.class);
            this.model = modelDetails;
            this.enabled = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.changeModel(this.model, this.enabled);
        }
    }

    /**
     * Carries no data, but each call still adds its own entry, so repeated clears replay in their
     * original order relative to the change commands around them.
     */
    public class ClearYearCommand extends ViewCommand<AdvertCreationCarView> {
        public ClearYearCommand() {
            super("clearYear", AddToEndStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.clearYear();
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue. The call reaches only views attached at that
     * moment, and a call made with no view attached is lost.
     */
    public class OpenColorsCommand extends ViewCommand<AdvertCreationCarView> {

        public final Dictionary dictionary;

        public OpenColorsCommand(Dictionary dictionary) {
            super("openColors", SkipStrategy.class);
            this.dictionary = dictionary;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.openColors(this.dictionary);
        }
    }

    /**
     * Skipped like OpenColorsCommand: delivered only to views attached at call time and never
     * replayed.
     */
    public class OpenGenerationsCommand extends ViewCommand<AdvertCreationCarView> {
        public OpenGenerationsCommand() {
            super("openGenerations", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.openGenerations();
        }
    }

    /**
     * Skipped as well, so the dictionary reaches only views attached when the call is made.
     */
    public class OpenManufacturersCommand extends ViewCommand<AdvertCreationCarView> {

        public final Dictionary dictionary;

        public OpenManufacturersCommand(Dictionary dictionary) {
            super("openManufacturers", SkipStrategy.class);
            this.dictionary = dictionary;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.openManufacturers(this.dictionary);
        }
    }

    /**
     * Skipped; with no view attached this call has no effect.
     */
    public class OpenModelsCommand extends ViewCommand<AdvertCreationCarView> {
        public OpenModelsCommand() {
            super("openModels", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.openModels();
        }
    }

    /**
     * Shares the tag "state" with ShowErrorCommand and ShowFilterStateCommand.
     * AddToEndSingleTagStrategy removes queued commands with that tag before appending, so the
     * queue holds at most one of the three. For example, calling showFilterState, then showError,
     * then resetState with no view attached leaves only resetState for the next view.
     */
    public class ResetStateCommand extends ViewCommand<AdvertCreationCarView> {
        public ResetStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.resetState();
        }
    }

    /**
     * Tagged "state", so queuing an error drops a queued filter state or reset. A later filter
     * state or reset in turn drops the error.
     */
    public class ShowErrorCommand extends ViewCommand<AdvertCreationCarView> {
        public final Throwable throwable;

        public ShowErrorCommand(Throwable th) {
            super("state", AddToEndSingleTagStrategy.class);
            this.throwable = th;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.showError(this.throwable);
        }
    }

    /**
     * Tagged "state", so a view attaching later gets only the newest of reset, error or filter
     * state. The map and the AdvertStateCar are held by reference.
     */
    public class ShowFilterStateCommand extends ViewCommand<AdvertCreationCarView> {
        public final AdvertStateCar advertState;
        public final Map<String, ? extends List<Dictionary>> listMap;

        public ShowFilterStateCommand(Map<String, ? extends List<Dictionary>> map, AdvertStateCar advertStateCar) {
            super("state", AddToEndSingleTagStrategy.class);
            this.listMap = map;
            this.advertState = advertStateCar;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.showFilterState(this.listMap, this.advertState);
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier command of this class before appending, so only the
     * last manufacturer and model pair is replayed.
     */
    public class ShowGenerationNotAvailableCommand extends ViewCommand<AdvertCreationCarView> {
        public final String manufacturer;
        public final String model;

        public ShowGenerationNotAvailableCommand(String str, String str2) {
            super("showGenerationNotAvailable", AddToEndSingleStrategy.class);
            this.manufacturer = str;
            this.model = str2;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.showGenerationNotAvailable(this.manufacturer, this.model);
        }
    }

    /**
     * SkipStrategy means a snackbar error reaches only views attached at that moment and is never
     * replayed. The int argument i is stored as textResId.
     */
    public class ShowSnackbarErrorCommand extends ViewCommand<AdvertCreationCarView> {
        public final Integer errorMessageResId;
        public final String errorMessageText;
        public final int textResId;

        public ShowSnackbarErrorCommand(Integer errorMessageResId, String errorMessageText, int i) {
            super("showSnackbarError", SkipStrategy.class);
            this.errorMessageResId = errorMessageResId;
            this.errorMessageText = errorMessageText;
            this.textResId = i;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AdvertCreationCarView advertCreationCarView) {
            advertCreationCarView.showSnackbarError(this.errorMessageResId, this.errorMessageText, this.textResId);
        }
    }

    /**
     * Every method below follows this order: the command is offered to the queue first, so state
     * is recorded even when no view can receive it.
     */
    @Override
    public void changeGeneration(Generation generation, boolean z, boolean z2) {
        ChangeGenerationCommand changeGenerationCommand = new ChangeGenerationCommand(generation, z, z2);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        // For an AddToEnd command this appends to the queue whether or not a view is attached.
        viewCommands.beforeApply(changeGenerationCommand);
        // hasNotView is true when views is empty. In that case the loop and afterApply are
        // skipped, and the queued command waits for the next attach.
        if (!hasNotView()) {
            // Each attached view gets one direct call with the original arguments; the command
            // object is used only for the queue.
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().changeGeneration(generation, z, z2);
            }
            // Reached only after the call has been delivered to the attached views.
            viewCommands.afterApply(changeGenerationCommand);
        }
    }

    @Override
    public void changeColor(Dictionary dictionary) {
        ChangeColorCommand changeColorCommand = new ChangeColorCommand(dictionary);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(changeColorCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().changeColor(dictionary);
            }
            viewCommands.afterApply(changeColorCommand);
        }
    }

    @Override
    public void changeManufacture(Dictionary dictionary) {
        ChangeManufacturerCommand changeManufacturerCommand = new ChangeManufacturerCommand(dictionary);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(changeManufacturerCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().changeManufacture(dictionary);
            }
            viewCommands.afterApply(changeManufacturerCommand);
        }
    }

    @Override
    public void changeModel(ModelDetails modelDetails, boolean z) {
        ChangeModelCommand changeModelCommand = new ChangeModelCommand(modelDetails, z);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(changeModelCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().changeModel(modelDetails, z);
            }
            viewCommands.afterApply(changeModelCommand);
        }
    }

    @Override
    public void clearYear() {
        ClearYearCommand clearYearCommand = new ClearYearCommand();
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(clearYearCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().clearYear();
            }
            viewCommands.afterApply(clearYearCommand);
        }
    }

    @Override
    public void openColors(Dictionary dictionary) {
        OpenColorsCommand openColorsCommand = new OpenColorsCommand(dictionary);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(openColorsCommand);
        // With no view attached, SkipStrategy has left the queue unchanged, so nothing at all
        // happens for this call.
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().openColors(dictionary);
            }
            viewCommands.afterApply(openColorsCommand);
        }
    }

    @Override
    public void openGenerations() {
        OpenGenerationsCommand openGenerationsCommand = new OpenGenerationsCommand();
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(openGenerationsCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().openGenerations();
            }
            viewCommands.afterApply(openGenerationsCommand);
        }
    }

    @Override
    public void openManufacturers(Dictionary dictionary) {
        OpenManufacturersCommand openManufacturersCommand = new OpenManufacturersCommand(dictionary);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(openManufacturersCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().openManufacturers(dictionary);
            }
            viewCommands.afterApply(openManufacturersCommand);
        }
    }

    @Override
    public void openModels() {
        OpenModelsCommand openModelsCommand = new OpenModelsCommand();
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(openModelsCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().openModels();
            }
            viewCommands.afterApply(openModelsCommand);
        }
    }

    @Override
    public void resetState() {
        ResetStateCommand resetStateCommand = new ResetStateCommand();
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        // Removes any queued showError or showFilterState command, since all three share the
        // "state" tag.
        viewCommands.beforeApply(resetStateCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().resetState();
            }
            viewCommands.afterApply(resetStateCommand);
        }
    }

    @Override
    public void showError(Throwable th) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(th);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().showError(th);
            }
            viewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showFilterState(Map<String, ? extends List<Dictionary>> listMap, AdvertStateCar advertState) {
        ShowFilterStateCommand showFilterStateCommand = new ShowFilterStateCommand(listMap, advertState);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        // Replaces whichever "state"-tagged command is queued with this one.
        viewCommands.beforeApply(showFilterStateCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().showFilterState(listMap, advertState);
            }
            viewCommands.afterApply(showFilterStateCommand);
        }
    }

    @Override
    public void showGenerationNotAvailable(String manufacturer, String model) {
        ShowGenerationNotAvailableCommand showGenerationNotAvailableCommand = new ShowGenerationNotAvailableCommand(manufacturer, model);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        // Drops an earlier queued ShowGenerationNotAvailableCommand before this one is added.
        viewCommands.beforeApply(showGenerationNotAvailableCommand);
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().showGenerationNotAvailable(manufacturer, model);
            }
            viewCommands.afterApply(showGenerationNotAvailableCommand);
        }
    }

    @Override
    public void showSnackbarError(Integer errorMessageResId, String errorMessageText, int i) {
        ShowSnackbarErrorCommand showSnackbarErrorCommand = new ShowSnackbarErrorCommand(errorMessageResId, errorMessageText, i);
        ViewCommands<AdvertCreationCarView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showSnackbarErrorCommand);
        // Under the Skip strategy, the error is dropped when no view is attached.
        if (!hasNotView()) {
            Iterator<AdvertCreationCarView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().showSnackbarError(errorMessageResId, errorMessageText, i);
            }
            viewCommands.afterApply(showSnackbarErrorCommand);
        }
    }
}
