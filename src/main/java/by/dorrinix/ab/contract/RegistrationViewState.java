/*
 * Wraps each RegistrationView call in a Moxy command, queues it, forwards it to every attached
 * view, and then calls afterApply. All three commands use OneExecutionStateStrategy, so each acts
 * as a one-shot event: it is queued while no view is attached, delivered on the next attach, and
 * removed once applied. This keeps navigation steps such as finishing the activity from repeating
 * when a view is recreated.
 */
package by.dorrinix.ab.contract;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegistrationViewState extends MvpViewState<RegistrationView> implements RegistrationView {

    @Override
    public void continueRegistration(String login, String email) {
        ContinueRegistrationCommand command = new ContinueRegistrationCommand(login, email);
        // Queued before the view check, so a continue request made with no view attached still
        // reaches the next view.
        this.viewCommands.beforeApply(command);

        // Returning here skips afterApply, which leaves the command queued until a view attaches.
        if (this.hasNotView()) {
            return;
        }

        for (RegistrationView registrationView : views) {
            registrationView.continueRegistration(login, email);
        }

        // afterApply removes the command, so the login and email are not delivered twice.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void finishActivity() {
        FinishActivityCommand command = new FinishActivityCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (RegistrationView registrationView : views) {
            registrationView.finishActivity();
        }

        // Once applied, the finish command is dropped from the queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void resetPassword(String login, String email) {
        ResetPasswordCommand command = new ResetPasswordCommand(login, email);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (RegistrationView registrationView : views) {
            registrationView.resetPassword(login, email);
        }

        this.viewCommands.afterApply(command);
    }

    public class ContinueRegistrationCommand extends ViewCommand<RegistrationView> {
        public final String login;
        public final String email;

        public ContinueRegistrationCommand(String login, String email) {
            super("continueRegistration", OneExecutionStateStrategy.class);
            this.login = login;
            this.email = email;
        }

        @Override
        public void apply(RegistrationView registrationView) {
            registrationView.continueRegistration(this.login, this.email);
        }
    }

    public class ResetPasswordCommand extends ViewCommand<RegistrationView> {
        public final String login;
        public final String email;

        public ResetPasswordCommand(String login, String email) {
            // Uses the same one-shot strategy as ContinueRegistrationCommand; login and email are
            // kept only until a view receives them.
            super("resetPassword", OneExecutionStateStrategy.class);
            this.login = login;
            this.email = email;
        }

        @Override
        public void apply(RegistrationView registrationView) {
            registrationView.resetPassword(this.login, this.email);
        }
    }

    public class FinishActivityCommand extends ViewCommand<RegistrationView> {
        public FinishActivityCommand() {
            super("finishActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegistrationView registrationView) {
            registrationView.finishActivity();
        }
    }
}
