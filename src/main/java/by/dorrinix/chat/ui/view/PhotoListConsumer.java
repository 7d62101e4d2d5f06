/*
 * RxJava consumer that receives a photo list for a GalleryChooser and acts on it by kind. Kind 0
 * sends the list through the chooser's listener and tries to collapse. Kind 1 loads the list into
 * the gallery controller and expands the chooser. Any other kind sends the list, then clears the
 * selection and hides the images. ShareIntentHandler subscribes kinds 0 and 2 to its background
 * loads.
 */
package by.dorrinix.chat.ui.view;

import by.dorrinix.chat.feature.base.BaseController;
import by.dorrinix.chat.feature.messaging.DirectChatActivity;
import kotlin.jvm.internal.Intrinsics;
import gallery.GalleryPhoto;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class PhotoListConsumer implements Consumer<List> {
    // Fields
    public final GalleryChooser chooser;
    public final int kind;

    // Constructor
    public PhotoListConsumer(GalleryChooser chooser, int kind) {
        this.kind = kind;
        this.chooser = chooser;
    }

    // Logic

    @Override
    public void accept(List photos) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(photos, "it");
                PhotoSelectionListener listener = chooser.listener;
                // A null listener skips sending, but the chooser still tries to collapse, so the
                // list goes nowhere.
                if (listener != null) {
                    // The cast requires the listener to be a DirectChatActivity, or a
                    // ClassCastException is thrown.
                    DirectChatActivity activity = (DirectChatActivity) listener;
                    activity.sendPhotos(photos);
                }
                chooser.tryCollapse();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(photos, "photos");
                BaseController viewController = chooser.galleryController;
                if (viewController != null) {
                    // The controller's current raw selection is passed back together with the new
                    // list. expand() runs only after setPhotos returns.
                    viewController.setPhotos(photos, viewController.getRawSelectedPhotos());
                    chooser.expand();
                } else {
                    // A galleryController that was never set throws before anything is expanded.
                    Intrinsics.throwUninitializedPropertyAccessException("galleryController");
                    throw null;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(photos, "it");
                // The list is sent first, so clearing the selection below happens only after the
                // listener has had the photos.
                PhotoSelectionListener listener2 = chooser.listener;
                if (listener2 != null) {
                    DirectChatActivity activity2 = (DirectChatActivity) listener2;
                    activity2.sendPhotos(photos);
                }
                BaseController viewController2 = chooser.galleryController;
                if (viewController2 != null) {
                    viewController2.clearSelectedPhotos();
                    chooser.hideImages();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("galleryController");
                    throw null;
                }
                break;
        }
    }
}
