/*
 * Moxy view state for the photo picker. Each call is wrapped in a command and put in the command
 * queue, passed on to every attached view, and kept so it can be replayed to a view that attaches
 * later. All three commands use AddToEndSingleStrategy, so the queue holds at most one command of
 * each kind, and the most recent call of a kind is moved to the end.
 */
package by.dorrinix.chat.feature.photos_picker;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import app.photo.PhotoCheck;

public class PhotosPickerViewState extends MvpViewState<PhotosPickerView> implements PhotosPickerView {

    public class ShowContentCommand extends ViewCommand<PhotosPickerView> {
        public ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PhotosPickerView photosPickerView) {
            photosPickerView.showContent();
        }
    }

    /**
     * Keeps the two lists it is given rather than copies, so a view that attaches later is shown
     * whatever the lists hold at replay time.
     */
    public class ShowPhotosCommand extends ViewCommand<PhotosPickerView> {
        public final List<PhotoCheck> photos;
        public final List<PhotoCheck> selectedPhotos;

        public ShowPhotosCommand(List<PhotoCheck> list, List<PhotoCheck> list2) {
            super("showPhotos", AddToEndSingleStrategy.class);
            this.photos = list;
            this.selectedPhotos = list2;
        }

        @Override
        public void apply(PhotosPickerView photosPickerView) {
            photosPickerView.showPhotos(this.photos, this.selectedPhotos);
        }
    }

    public class ShowProgressCommand extends ViewCommand<PhotosPickerView> {
        public ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PhotosPickerView photosPickerView) {
            photosPickerView.showProgress();
        }
    }

    @Override
    public void showPhotos(List<PhotoCheck> list, List<PhotoCheck> list2) {
        // Example: showProgress, then showContent, then showProgress again leaves the queue as
        // [showContent, showProgress]. A view that attaches afterwards therefore ends up showing
        // progress.
        ShowPhotosCommand showPhotosCommand = new ShowPhotosCommand(list, list2);
        // The command is queued before the attached-view check. A call made while no view is
        // attached is still delivered when the next view attaches.
        this.viewCommands.beforeApply(showPhotosCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhotosPickerView) it.next()).showPhotos(list, list2);
            }
            // afterApply runs only when at least one view got the call directly. A queued command
            // is kept either way.
            this.viewCommands.afterApply(showPhotosCommand);
        }
    }

    @Override
    public void showProgress() {
        // Same queue-then-deliver sequence as showPhotos. A newer showProgress replaces the queued
        // one.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhotosPickerView) it.next()).showProgress();
            }
            this.viewCommands.afterApply(showProgressCommand);
        }
    }

    @Override
    public void showContent() {
        // Same sequence again. Only the latest showContent stays queued, in its own slot apart
        // from showProgress.
        ShowContentCommand showContentCommand = new ShowContentCommand();
        this.viewCommands.beforeApply(showContentCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhotosPickerView) it.next()).showContent();
            }
            this.viewCommands.afterApply(showContentCommand);
        }
    }
}
