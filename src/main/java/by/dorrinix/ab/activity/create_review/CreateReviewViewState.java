/*
 * Moxy view state that records each CreateReviewView call as a command and forwards it to every
 * attached view. Each method builds its command and queues it through viewCommands.beforeApply
 * according to the command's strategy. If no view is attached it returns early; otherwise it
 * invokes the call on all views and then calls afterApply. Queued commands are replayed when a
 * view attaches, so the strategies decide what a recreated screen sees again.
 */
package by.dorrinix.ab.activity.create_review;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreateReviewViewState extends MvpViewState<CreateReviewView> implements CreateReviewView {

    @Override
    public void showState() {
        ShowStateCommand showStateCommand = new ShowStateCommand();
        // Queuing comes before the no-view check, so a command that cannot be delivered now is
        // kept and applied on the next attach.
        viewCommands.beforeApply(showStateCommand);

        if (hasNotView()) {
            return;
        }

        for (CreateReviewView view : views) {
            view.showState();
        }

        // afterApply runs only after delivery; with OneExecutionStateStrategy this is where the
        // applied command leaves the queue.
        viewCommands.afterApply(showStateCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (CreateReviewView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (CreateReviewView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showFragmentForStep(CreateReviewStep step, boolean isBack) {
        ShowFragmentForStepCommand showFragmentForStepCommand = new ShowFragmentForStepCommand(step, isBack);
        viewCommands.beforeApply(showFragmentForStepCommand);

        if (hasNotView()) {
            return;
        }

        for (CreateReviewView view : views) {
            view.showFragmentForStep(step, isBack);
        }

        viewCommands.afterApply(showFragmentForStepCommand);
    }

    @Override
    public void handleReviewCreated(CarReview review) {
        HandleReviewCreatedCommand handleReviewCreatedCommand = new HandleReviewCreatedCommand(review);
        viewCommands.beforeApply(handleReviewCreatedCommand);

        if (hasNotView()) {
            return;
        }

        for (CreateReviewView view : views) {
            view.handleReviewCreated(review);
        }

        viewCommands.afterApply(handleReviewCreatedCommand);
    }

    @Override
    public void handleReviewEdited(CarReview review) {
        HandleReviewEditedCommand handleReviewEditedCommand = new HandleReviewEditedCommand(review);
        viewCommands.beforeApply(handleReviewEditedCommand);

        if (hasNotView()) {
            return;
        }

        for (CreateReviewView view : views) {
            view.handleReviewEdited(review);
        }

        viewCommands.afterApply(handleReviewEditedCommand);
    }

    public class ShowProgressCommand extends ViewCommand<CreateReviewView> {

        public ShowProgressCommand() {
            // Progress, state and error share the tag "state" with AddToEndSingleTagStrategy, so
            // queuing one removes any earlier command of that tag; for example, showProgress
            // followed by showError leaves only the error to replay.
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CreateReviewView view) {
            view.showProgress();
        }
    }

    public class ShowStateCommand extends ViewCommand<CreateReviewView> {

        public ShowStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CreateReviewView view) {
            view.showState();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CreateReviewView> {

        /**
         * Kept on the command so a replay shows the same throwable.
         */
        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CreateReviewView view) {
            view.showError(this.error);
        }
    }

    public class ShowFragmentForStepCommand extends ViewCommand<CreateReviewView> {

        public final CreateReviewStep step;
        /**
         * isBack travels with the step so a replay repeats the direction of the original
         * transition.
         */
        public final boolean isBack;

        public ShowFragmentForStepCommand(CreateReviewStep step, boolean isBack) {
            // AddToEndStrategy keeps every step change in order, so a reattached view replays the
            // whole sequence of steps and back moves, not just the last one.
            super("showFragmentForStep", AddToEndStrategy.class);
            this.step = step;
            this.isBack = isBack;
        }

        @Override
        public void apply(CreateReviewView view) {
            view.showFragmentForStep(this.step, this.isBack);
        }
    }

    public class HandleReviewCreatedCommand extends ViewCommand<CreateReviewView> {

        public final CarReview review;

        public HandleReviewCreatedCommand(CarReview review) {
            // Kept in the queue until applied once, then dropped so a reattach does not replay it.
            super("handleReviewCreated", OneExecutionStateStrategy.class);
            this.review = review;
        }

        @Override
        public void apply(CreateReviewView view) {
            view.handleReviewCreated(this.review);
        }
    }

    public class HandleReviewEditedCommand extends ViewCommand<CreateReviewView> {

        public final CarReview review;

        public HandleReviewEditedCommand(CarReview review) {
            // Unlike creation, the edited result uses AddToEndStrategy and stays queued after
            // delivery, so each reattach calls handleReviewEdited again with every queued review.
            super("handleReviewEdited", AddToEndStrategy.class);
            this.review = review;
        }

        @Override
        public void apply(CreateReviewView view) {
            view.handleReviewEdited(this.review);
        }
    }
}
