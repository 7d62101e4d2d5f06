/*
 * Cell with two buttons for adding photos. The system picker uses index 0 and the camera uses
 * index 1, both handled by CreationPhotosClickListener.
 */
package app.advert.options;

import android.view.View;

import by.dorrinix.advert.R;

public final class PhotoPickerHolder
        extends PhotoViewHolder {

    /**
     * This must be a CreationPhotosFragment, since the click listener casts it.
     */
    public final StartChatLookup fragment;

    public PhotoPickerHolder(View itemView, StartChatLookup fragment) {
        super(itemView);
        this.fragment = fragment;

        View pickSystemButton = itemView.findViewById(R.id.button_pick_photo_system);
        View pickCameraButton = itemView.findViewById(R.id.button_pick_photo_camera);

        pickSystemButton.setOnClickListener(new CreationPhotosClickListener(this, 0));
        pickCameraButton.setOnClickListener(new CreationPhotosClickListener(this, 1));
    }
}
