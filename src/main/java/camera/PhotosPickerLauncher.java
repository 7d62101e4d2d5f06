/*
 * Reuses the activity-result registration from ResultLauncherBase and also keeps the photos picker
 * activity that hosts it; the static initializer sets requestCode to 0.
 */
package camera;

import by.dorrinix.chat.feature.photos_picker.PhotosPickerActivity;

public final class PhotosPickerLauncher extends ResultLauncherBase {
    public static final int requestCode;
    public final PhotosPickerActivity host;

    static {
        requestCode = 0;
    }

    public PhotosPickerLauncher(PhotosPickerActivity photosPickerActivity, androidx.activity.result.ActivityResultCaller caller, ResultCallback listener) {
        super(caller, listener);
        this.host = photosPickerActivity;
    }
}
