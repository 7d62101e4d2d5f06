/*
 * Handles clicks for both photo picker buttons. Index 0 starts picking from the system and any
 * other index starts the camera.
 */
package app.advert.options;

import android.view.View;

import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment;

public final class CreationPhotosClickListener
        implements View.OnClickListener {

    public final int index;
    public final PhotoPickerHolder holder;

    public CreationPhotosClickListener(PhotoPickerHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both branches cast holder.fragment to CreationPhotosFragment, which throws
        // ClassCastException if the holder was built with any other StartChatLookup.
        switch (index) {
            case 0:
                ((CreationPhotosFragment)holder.fragment).pickPhotoWithPermission();
                break;

            default:
                ((CreationPhotosFragment)holder.fragment).takePhotoWithPermission();
                break;
        }
    }
}
