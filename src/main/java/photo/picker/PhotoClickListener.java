/*
 * Turns a click on a bound photo view into a selection change on the picker's controller, passing
 * true or false according to mode.
 */
package photo.picker;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import photos.PhotoPickerDeps;

public final class PhotoClickListener implements View.OnClickListener {

    // 0 selects the photo, any other value deselects it.
    public final int mode;
    public final PhotoModel photoModel;

    public PhotoClickListener(PhotoModel photoModel, int mode) {
        this.mode = mode;
        this.photoModel = photoModel;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the model at click time, not when this object is built, so a
        // listener set or cleared after binding takes effect; when it is null the click does
        // nothing.
        int currentMode = this.mode;
        PhotoModel photoModel = this.photoModel;
        switch (currentMode) {
            case 0:
                Intrinsics.checkNotNullParameter(photoModel, "this$0");
                PhotoPickerDeps photoPickerDeps = photoModel.listener;
                if (photoPickerDeps != null) {
                    photoPickerDeps.controller.addOrRemoveSelectedPhoto(photoPickerDeps.helper, true);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(photoModel, "this$0");
                PhotoPickerDeps deselectDeps = photoModel.listener;
                if (deselectDeps != null) {
                    deselectDeps.controller.addOrRemoveSelectedPhoto(deselectDeps.helper, false);
                    return;
                }
                return;
        }
    }
}
