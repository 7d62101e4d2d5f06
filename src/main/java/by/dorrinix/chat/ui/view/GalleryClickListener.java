/*
 * Click handler for GalleryChooser controls, chosen by kind. Kind 0 only tries to collapse the
 * chooser. Kind 1 clears the gallery controller's selected photos and hides the images. Any other
 * kind sends the selected photos through the chooser's listener, then clears the selection, hides
 * the images and tries to collapse.
 */
package by.dorrinix.chat.ui.view;

import android.view.View;

import by.dorrinix.chat.feature.base.BaseController;
import by.dorrinix.chat.feature.messaging.DirectChatActivity;
import kotlin.jvm.internal.Intrinsics;
import gallery.GalleryPhoto;

import java.util.List;

public final class GalleryClickListener implements View.OnClickListener {
    // Fields
    public final int kind;
    public final GalleryChooser chooser;

    // Constructor
    public GalleryClickListener(GalleryChooser chooser, int kind) {
        this.kind = kind;
        this.chooser = chooser;
    }

    // Logic

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                chooser.tryCollapse();
                break;
            case 1: {
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                // galleryController must be set before a click of kind 1 or higher. If it is null,
                // an UninitializedPropertyAccessException naming it is thrown.
                BaseController viewController = chooser.galleryController;
                if (viewController != null) {
                    viewController.clearSelectedPhotos();
                    chooser.hideImages();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("galleryController");
                    throw null;
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                // With no listener, nothing is sent, but the selection below is still cleared and
                // the chooser collapses.
                if (chooser.listener != null) {
                    PhotoSelectionListener listener = chooser.listener;
                    // The listener must be a DirectChatActivity; any other PhotoSelectionListener
                    // throws ClassCastException here.
                    DirectChatActivity activity = (DirectChatActivity) listener;
                    BaseController viewController = chooser.galleryController;
                    if (viewController != null) {
                        // The photos are fetched and sent before clearSelectedPhotos runs below.
                        List<GalleryPhoto> photos = viewController.getSelectedPhotos();
                        activity.sendPhotos(photos);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryController");
                        throw null;
                    }
                }
                BaseController viewController = chooser.galleryController;
                if (viewController != null) {
                    viewController.clearSelectedPhotos();
                    chooser.hideImages();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("galleryController");
                    throw null;
                }
                chooser.tryCollapse();
                break;
            }
        }
    }
}
