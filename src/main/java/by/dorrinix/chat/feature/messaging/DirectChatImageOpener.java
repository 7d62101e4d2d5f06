/*
 * Opens the gallery screen for an image in a direct chat, using the images and start position that
 * the activity's chat controller returns for a path.
 */
package by.dorrinix.chat.feature.messaging;

import android.content.Intent;

import common.ReviewsWithStats;
import by.dorrinix.chat.feature.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class DirectChatImageOpener {

    public DirectChatImageOpener(DirectChatController controller) {
        this.controller = controller;
    }

    // Opens the gallery with the chat's images, positioned at the tapped one.
    public final void openGallery(String path) {

        // The controller's listener must be a DirectChatActivity; any other type throws
        // ClassCastException here.
        DirectChatActivity listener = (DirectChatActivity) controller.getListener();

        DirectChatController chatController = listener.chatController;
        ReviewsWithStats images;
        if (chatController != null) {
            // The result's second part is used as the image list and its first part as the start
            // index. A null controller or a null result leaves the gallery unopened.
            images = chatController.getImages(path);
        } else {
            images = null;
        }

        if (images != null) {
            // Copied into a new ArrayList because putStringArrayListExtra accepts only an
            // ArrayList.
            ArrayList list = new ArrayList<>((Collection) images.getSecond());
            int position = ((Number) images.getFirst()).intValue();
            Intent intent = new Intent(listener, GalleryActivity.class);
            intent.putStringArrayListExtra("images", list);
            intent.putExtra("position", position);
            listener.startActivity(intent);
        }
    }

    public final DirectChatController controller;
}
