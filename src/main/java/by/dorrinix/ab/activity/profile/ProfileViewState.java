/*
 * Moxy view state that sits between the presenter and the attached ProfileView instances. Each
 * call wraps its arguments in a ViewCommand and passes it to viewCommands.beforeApply, which
 * queues it according to its strategy. It then forwards the call to every attached view and calls
 * afterApply. With no view attached it returns early, and queued commands are replayed later
 * through each command's apply. setUpProfile, updateProfile and setUpNavigationButton use
 * AddToEndSingleStrategy, so after setUpProfile(A) then setUpProfile(B) while detached, only B is
 * replayed. login and close use SkipStrategy and are never queued, so calls made while no view is
 * attached are lost.
 */
package by.dorrinix.ab.activity.profile;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {

    @Override // by.dorrinix.ab.activity.profile.ProfileView
    public void login() {
        LoginCommand loginCommand = new LoginCommand();
        // beforeApply must run before the early return so that queued strategies keep the command
        // for replay.
        viewCommands.beforeApply(loginCommand);
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the call in turn; afterApply runs only after all of them
        // have done so.
        for (ProfileView profileView : views) {
            profileView.login();
        }
        viewCommands.afterApply(loginCommand);
    }

    @Override // by.dorrinix.ab.activity.profile.ProfileView
    public void setUpProfile(ProfileEntity profile) {
        SetUpProfileCommand setUpProfileCommand = new SetUpProfileCommand(profile);
        viewCommands.beforeApply(setUpProfileCommand);
        if (hasNotView()) {
            return;
        }
        for (ProfileView profileView : views) {
            profileView.setUpProfile(profile);
        }
        viewCommands.afterApply(setUpProfileCommand);
    }

    @Override // by.dorrinix.ab.activity.profile.ProfileView
    public void updateProfile(ProfileEntity profile) {
        UpdateProfileCommand updateProfileCommand = new UpdateProfileCommand(profile);
        viewCommands.beforeApply(updateProfileCommand);
        if (hasNotView()) {
            return;
        }
        for (ProfileView profileView : views) {
            profileView.updateProfile(profile);
        }
        viewCommands.afterApply(updateProfileCommand);
    }

    @Override // by.dorrinix.ab.activity.profile.ProfileView
    public void setUpNavigationButton(boolean enabled) {
        SetUpNavigationButtonCommand setUpNavigationButtonCommand = new SetUpNavigationButtonCommand(enabled);
        viewCommands.beforeApply(setUpNavigationButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (ProfileView profileView : views) {
            profileView.setUpNavigationButton(enabled);
        }
        viewCommands.afterApply(setUpNavigationButtonCommand);
    }

    @Override // by.dorrinix.ab.activity.profile.ProfileView
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);
        if (hasNotView()) {
            return;
        }
        for (ProfileView profileView : views) {
            profileView.close();
        }
        viewCommands.afterApply(closeCommand);
    }

    /**
     * SkipStrategy keeps nothing, so login is delivered only to views attached at call time.
     */
    public class LoginCommand extends ViewCommand<ProfileView> {

        public LoginCommand() {
            super("login", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileView profileView) {
            profileView.login();
        }
    }

    /**
     * Holds the entity so a reattached view can be given the last profile again.
     */
    public class SetUpProfileCommand extends ViewCommand<ProfileView> {

        public final ProfileEntity profile;

        public SetUpProfileCommand(ProfileEntity profileEntity) {
            super("setUpProfile", AddToEndSingleStrategy.class);
            this.profile = profileEntity;
        }

        @Override
        public void apply(ProfileView profileView) {
            profileView.setUpProfile(profile);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest updateProfile, so a view that reattaches sees
     * just the latest entity.
     */
    public class UpdateProfileCommand extends ViewCommand<ProfileView> {

        public final ProfileEntity profile;

        public UpdateProfileCommand(ProfileEntity profileEntity) {
            super("updateProfile", AddToEndSingleStrategy.class);
            this.profile = profileEntity;
        }

        @Override
        public void apply(ProfileView profileView) {
            profileView.updateProfile(profile);
        }
    }

    /**
     * Stores the flag so the navigation button state is restored when a view attaches again.
     */
    public class SetUpNavigationButtonCommand extends ViewCommand<ProfileView> {

        public final boolean enabled;

        public SetUpNavigationButtonCommand(boolean enabled) {
            super("setUpNavigationButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ProfileView profileView) {
            profileView.setUpNavigationButton(enabled);
        }
    }

    /**
     * Like login, close is skipped, not stored, so it reaches only views attached at that moment.
     */
    public class CloseCommand extends ViewCommand<ProfileView> {

        public CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileView profileView) {
            profileView.close();
        }
    }
}
