/*
 * Fans each CreateReviewFirstStepView call out to every attached view and records it as a Moxy
 * ViewCommand, so a view that attaches later is sent the recorded commands again. Each public
 * method builds its command, hands it to viewCommands.beforeApply, returns early when no view is
 * attached, forwards the call to each view and then calls afterApply. The nested command classes
 * hold the arguments and choose a replay strategy. The four commands tagged "state" replace one
 * another, skip-strategy commands are never kept, and one-execution commands are dropped once
 * delivered.
 */
package by.dorrinix.ab.activity.create_review.first_step;

import advert.AdvertDetails;

import by.dorrinix.ab.repository.model.Dictionary;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CreateReviewFirstStepViewState extends MvpViewState<CreateReviewFirstStepView> implements CreateReviewFirstStepView {
    @Override
    public void login() {
        LoginCommand loginCommand = new LoginCommand();
        // beforeApply runs before the no-view check, so the command is queued under its strategy
        // even when nothing is attached. Under OneExecutionStateStrategy it stays queued until a
        // view receives it.
        this.viewCommands.beforeApply(loginCommand);
        // With no attached view the loop and afterApply are skipped, and the queued command is
        // applied when a view attaches.
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.login();
        }

        // afterApply lets the strategy drop the command once it has been delivered, which keeps
        // the one-execution login request from replaying on the next attach.
        this.viewCommands.afterApply(loginCommand);
    }

    @Override
    public void openModels() {
        OpenModelsCommand openModelsCommand = new OpenModelsCommand();
        // SkipStrategy stores nothing, so a picker request made while no view is attached is lost
        // rather than replayed.
        this.viewCommands.beforeApply(openModelsCommand);
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.openModels();
        }

        this.viewCommands.afterApply(openModelsCommand);
    }

    @Override
    public void openManufacturers(Dictionary selectedManufacturer) {
        // The selected manufacturer travels inside the command. Because of SkipStrategy it still
        // reaches only views attached at call time.
        OpenManufacturersCommand openManufacturersCommand = new OpenManufacturersCommand(selectedManufacturer);
        this.viewCommands.beforeApply(openManufacturersCommand);
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.openManufacturers(selectedManufacturer);
        }

        this.viewCommands.afterApply(openManufacturersCommand);
    }

    @Override
    public void setCarState(AdvertDetails advertDetails, ReviewCarStateEntity carState) {
        // This command shares the "state" tag with the reset, error and flagged-update commands.
        // AddToEndSingleTagStrategy removes earlier commands with that tag, so only the latest of
        // the four is replayed. Example: setCarState followed by showError leaves only the error
        // queued.
        SetCarStateCommand setCarStateCommand = new SetCarStateCommand(advertDetails, carState);
        this.viewCommands.beforeApply(setCarStateCommand);
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.setCarState(advertDetails, carState);
        }

        this.viewCommands.afterApply(setCarStateCommand);
    }

    @Override
    public void resetState() {
        // Because the reset is tagged "state", it discards a queued car state or error, so a
        // reattached view sees only the reset.
        ResetStateCommand resetStateCommand = new ResetStateCommand();
        this.viewCommands.beforeApply(resetStateCommand);
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.resetState();
        }

        this.viewCommands.afterApply(resetStateCommand);
    }

    @Override
    public void showError(Throwable error) {
        // Tagged "state", the stored error replaces any queued car state. It is replayed on every
        // reattach until another "state" command replaces it.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.showError(error);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showSnackbarError(Integer messageRes, String message, int duration) {
        // SkipStrategy means a snackbar raised while no view is attached is never shown later.
        ShowSnackbarErrorCommand showSnackbarErrorCommand = new ShowSnackbarErrorCommand(messageRes, message, duration);
        this.viewCommands.beforeApply(showSnackbarErrorCommand);
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.showSnackbarError(messageRes, message, duration);
        }

        this.viewCommands.afterApply(showSnackbarErrorCommand);
    }

    @Override
    public void moveNextStep() {
        // One-execution strategy: a step change requested while detached is delivered once on the
        // next attach and then dropped by afterApply.
        MoveNextStepCommand moveNextStepCommand = new MoveNextStepCommand();
        this.viewCommands.beforeApply(moveNextStepCommand);
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.moveNextStep();
        }

        this.viewCommands.afterApply(moveNextStepCommand);
    }

    @Override
    public void setCarStateWithFlag(AdvertDetails advertDetails, ReviewCarStateEntity carState, boolean needToSkipModelInfo) {
        // The command class name differs from the view method. It carries needToSkipModelInfo and
        // competes for the same "state" tag slot as setCarState, so it and a plain setCarState
        // replace each other.
        UpdateCarStateCommand updateCarStateCommand = new UpdateCarStateCommand(advertDetails, carState, needToSkipModelInfo);
        this.viewCommands.beforeApply(updateCarStateCommand);
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.setCarStateWithFlag(advertDetails, carState, needToSkipModelInfo);
        }

        this.viewCommands.afterApply(updateCarStateCommand);
    }

    @Override
    public void openGenerations() {
        OpenGenerationsCommand openGenerationsCommand = new OpenGenerationsCommand();
        this.viewCommands.beforeApply(openGenerationsCommand);
        if(hasNotView()) return;

        for (CreateReviewFirstStepView view : this.views) {
            view.openGenerations();
        }

        this.viewCommands.afterApply(openGenerationsCommand);
    }

    /**
     * Each nested command passes a tag and a strategy class to ViewCommand, and these decide how
     * it is queued. apply replays the original view call with the stored arguments.
     */
    public class LoginCommand extends ViewCommand<CreateReviewFirstStepView> {

        public LoginCommand() {
            super("login", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.login();
        }
    }

    public class OpenModelsCommand extends ViewCommand<CreateReviewFirstStepView> {

        public OpenModelsCommand() {
            super("openModels", SkipStrategy.class);
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.openModels();
        }
    }

    public class OpenManufacturersCommand extends ViewCommand<CreateReviewFirstStepView> {
        /**
         * The argument is kept in a final field so every current view and any replay receive the
         * same value.
         */
        public final Dictionary selectedManufacturer;

        public OpenManufacturersCommand(Dictionary selectedManufacturer) {
            super("openManufacturers", SkipStrategy.class);
            this.selectedManufacturer = selectedManufacturer;
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.openManufacturers(selectedManufacturer);
        }
    }

    /**
     * The tag "state" is what lets this command, ResetStateCommand, ShowErrorCommand and
     * UpdateCarStateCommand overwrite one another in the queue.
     */
    public class SetCarStateCommand extends ViewCommand<CreateReviewFirstStepView> {
        public final AdvertDetails advertDetails;
        public final ReviewCarStateEntity carState;

        public SetCarStateCommand(AdvertDetails advertDetails, ReviewCarStateEntity carState) {
            super("state", AddToEndSingleTagStrategy.class);
            this.advertDetails = advertDetails;
            this.carState = carState;
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.setCarState(advertDetails, carState);
        }
    }

    public class ResetStateCommand extends ViewCommand<CreateReviewFirstStepView> {

        public ResetStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.resetState();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CreateReviewFirstStepView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.showError(error);
        }
    }

    /**
     * All three snackbar arguments are stored, but under SkipStrategy the command is never queued
     * for replay.
     */
    public class ShowSnackbarErrorCommand extends ViewCommand<CreateReviewFirstStepView> {
        public final Integer messageRes;
        public final String message;
        public final int duration;

        public ShowSnackbarErrorCommand(Integer messageRes, String message, int duration) {
            super("showSnackbarError", SkipStrategy.class);
            this.messageRes = messageRes;
            this.message = message;
            this.duration = duration;
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.showSnackbarError(messageRes, message, duration);
        }
    }

    public class MoveNextStepCommand extends ViewCommand<CreateReviewFirstStepView> {

        public MoveNextStepCommand() {
            super("moveNextStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.moveNextStep();
        }
    }

    /**
     * This command is the one queued by setCarStateWithFlag, and it reuses the "state" tag so it
     * supersedes earlier car-state, reset or error commands.
     */
    public class UpdateCarStateCommand extends ViewCommand<CreateReviewFirstStepView> {
        public final AdvertDetails advertDetails;
        public final ReviewCarStateEntity carState;
        public final boolean needToSkipModelInfo;

        public UpdateCarStateCommand(AdvertDetails advertDetails, ReviewCarStateEntity carState, boolean needToSkipModelInfo) {
            super("state", AddToEndSingleTagStrategy.class);
            this.advertDetails = advertDetails;
            this.carState = carState;
            this.needToSkipModelInfo = needToSkipModelInfo;
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.setCarStateWithFlag(advertDetails, carState, needToSkipModelInfo);
        }
    }

    public class OpenGenerationsCommand extends ViewCommand<CreateReviewFirstStepView> {

        public OpenGenerationsCommand() {
            super("openGenerations", SkipStrategy.class);
        }

        @Override
        public void apply(CreateReviewFirstStepView view) {
            view.openGenerations();
        }
    }
}
