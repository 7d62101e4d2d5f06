/*
 * Stands between the presenter and every attached CreationPhotoView, turning each call into a Moxy
 * command so that screens attaching later, or again after being recreated, get the right calls
 * replayed. Each method builds its command and hands it to viewCommands.beforeApply so the
 * strategy can store it or drop earlier ones. It then forwards the call to all attached views, and
 * only then calls afterApply. The strategy chosen per command decides replay: one-execution
 * commands are delivered once, add-to-end-single commands keep only their latest instance, and the
 * two commands sharing the "state" tag replace one another.
 */
package by.dorrinix.adverts.fragment.creation_photo;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreationPhotoViewState extends MvpViewState<CreationPhotoView> implements CreationPhotoView {
    /**
     * Snackbar errors use the one-execution strategy, so a message raised while no screen is
     * attached waits in the queue and is shown once, on the next attach, rather than on every
     * later one.
     */
    @Override
    public void showSnackError(int textRes) {
        ShowSnackErrorCommand command = new ShowSnackErrorCommand(textRes);
        // Registering the command before checking for views is what lets a call made while the
        // screen is detached still reach it later.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and skips afterApply; for one-execution
        // commands that leaves the command queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.showSnackError(textRes);
        }

        // afterApply runs only after every view has received the call; for one-execution commands
        // this removes the command so it is not replayed again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showAppending(ArrayList<Uri> uris) {
        // The command keeps the list reference itself, so a later replay shows whatever the list
        // holds at that time.
        ShowAppendingCommand command = new ShowAppendingCommand(uris);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.showAppending(uris);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultState() {
        // Default and empty states share the "state" tag, so recording one discards any earlier
        // command of either kind, and a re-attached screen sees only the latest.
        ShowDefaultStateCommand command = new ShowDefaultStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.showDefaultState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress(Uri uri) {
        // Showing and hiding progress are one-execution commands, so they are not replayed to a
        // screen recreated after they were delivered.
        ShowProgressCommand command = new ShowProgressCommand(uri);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.showProgress(uri);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRemoving(ArrayList<Uri> uris, Uri activeUri) {
        ShowRemovingCommand command = new ShowRemovingCommand(uris, activeUri);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.showRemoving(uris, activeUri);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress(Uri uri) {
        HideProgressCommand command = new HideProgressCommand(uri);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.hideProgress(uri);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void reauthenticate(Uri uri) {
        // Reauthentication is one-execution, so a screen that attaches again does not start it a
        // second time.
        ReauthenticateCommand command = new ReauthenticateCommand(uri);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.reauthenticate(uri);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Uri uri, String backendMessage, Integer iconResId) {
        // Add-to-end-single matches on the command class, not the uri, so only the most recent
        // error command is kept for replay, whichever uri it names.
        ShowErrorCommand command = new ShowErrorCommand(uri, backendMessage, iconResId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.showError(uri, backendMessage, iconResId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideError(Uri uri) {
        HideErrorCommand command = new HideErrorCommand(uri);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.hideError(uri);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNextStep() {
        // Moving to the next step is delivered once and never replayed, so a recreated screen does
        // not move on again.
        ShowNextStepCommand command = new ShowNextStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.showNextStep();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void change(HashMap<Uri, String> names, HashSet<Uri> failed) {
        // The names map and failed set are stored as given and replayed together; a new change
        // command replaces any earlier one.
        ChangeCommand command = new ChangeCommand(names, failed);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(CreationPhotoView view : views) {
            view.change(names, failed);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showAppending with the saved uri list; a newer appending command replaces this one
     * in the queue.
     */
    public class ShowAppendingCommand extends ViewCommand<CreationPhotoView> {
        public final ArrayList<Uri> photos;

        public ShowAppendingCommand(ArrayList<Uri> uris) {
            super("showAppending", AddToEndSingleStrategy.class);
            photos = uris;
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.showAppending(photos);
        }
    }

    /**
     * Replays change with the saved names map and failed uri set; the failed set is kept in
     * selectedUris.
     */
    public class ChangeCommand extends ViewCommand<CreationPhotoView> {
        public final HashMap<Uri, String> names;
        public final HashSet<Uri> selectedUris;

        public ChangeCommand(HashMap<Uri, String> names, HashSet<Uri> failed) {
            super("change", AddToEndSingleStrategy.class);
            this.names = names;
            selectedUris = failed;
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.change(names, selectedUris);
        }
    }

    /**
     * Carries no data; its "state" tag is what makes it and ShowEmptyStateCommand replace each
     * other.
     */
    public class ShowDefaultStateCommand extends ViewCommand<CreationPhotoView> {
        public ShowDefaultStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.showDefaultState();
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<CreationPhotoView> {
        public ShowEmptyStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.showEmptyState();
        }
    }

    public class ShowProgressCommand extends ViewCommand<CreationPhotoView> {
        public final Uri uri;

        public ShowProgressCommand(Uri uri) {
            super("showProgress", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.showProgress(uri);
        }
    }

    public class ReauthenticateCommand extends ViewCommand<CreationPhotoView> {
        public final Uri uri;

        public ReauthenticateCommand(Uri uri) {
            super("reauthenticate", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.reauthenticate(uri);
        }
    }

    /**
     * Stored with add-to-end-single, so only the latest hide-error command is kept, whichever uri
     * it names.
     */
    public class HideErrorCommand extends ViewCommand<CreationPhotoView> {
        public final Uri uri;

        public HideErrorCommand(Uri uri) {
            super("hideError", AddToEndSingleStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.hideError(uri);
        }
    }

    /**
     * Holds the uri whose progress is hidden; like ShowProgressCommand, it leaves the queue after
     * one delivery.
     */
    public class HideProgressCommand extends ViewCommand<CreationPhotoView> {
        public final Uri uri;

        public HideProgressCommand(Uri uri) {
            super("hideProgress", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.hideProgress(uri);
        }
    }

    /**
     * Saves the uri, the backend message and iconResId; iconResId is kept in errorCode and passed
     * back as the third argument on replay.
     */
    public class ShowErrorCommand extends ViewCommand<CreationPhotoView> {
        public final Uri uri;
        public final String message;
        public final Integer errorCode;

        public ShowErrorCommand(Uri uri, String backendMessage, Integer iconResId) {
            super("showError", AddToEndSingleStrategy.class);
            this.uri = uri;
            message = backendMessage;
            errorCode = iconResId;
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.showError(uri, message, errorCode);
        }
    }

    /**
     * Saves the uri list and the active uri and replays both in one showRemoving call; a newer one
     * replaces it.
     */
    public class ShowRemovingCommand extends ViewCommand<CreationPhotoView> {
        public final ArrayList<Uri> photos;
        public final Uri uri;

        public ShowRemovingCommand(ArrayList<Uri> uris, Uri activeUri) {
            super("showRemoving", AddToEndSingleStrategy.class);
            photos = uris;
            uri = activeUri;
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.showRemoving(photos, uri);
        }
    }

    /**
     * Keeps textRes in messageId for its single delivery.
     */
    public class ShowSnackErrorCommand extends ViewCommand<CreationPhotoView> {
        public final int messageId;

        public ShowSnackErrorCommand(int textRes) {
            super("showSnackError", OneExecutionStateStrategy.class);
            messageId = textRes;
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.showSnackError(messageId);
        }
    }

    /**
     * Carries no data; it exists so the step change can wait in the queue when no screen is
     * attached and then fire exactly once.
     */
    public class ShowNextStepCommand extends ViewCommand<CreationPhotoView> {
        public ShowNextStepCommand() {
            super("showNextStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreationPhotoView view) {
            view.showNextStep();
        }
    }
}
