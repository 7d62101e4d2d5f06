/*
 * Holder for one photo cell. It keeps the image and error views and wires remove, retry and
 * drag-handle input to listeners that reach the screen through fragment.
 */
package app.advert.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import by.dorrinix.advert.R;

public final class PhotoItemHolder
        extends PhotoViewHolder {

    public final ImageView photoView;
    public final TextView errorText;
    public final StartChatLookup fragment;

    public PhotoItemHolder(View itemView, StartChatLookup fragment) {
        super(itemView);
        this.fragment = fragment;

        photoView = itemView.findViewById(R.id.image_photo);
        errorText = itemView.findViewById(R.id.text_photo_error);

        // These buttons are not kept as fields, and only their listeners refer back to this
        // holder.
        View removeButton = itemView.findViewById(R.id.button_remove);
        View moveButton = itemView.findViewById(R.id.button_move);
        View retryButton = itemView.findViewById(R.id.button_photo_retry);

        removeButton.setOnClickListener(new PhotoRemoveRetryClickListener(this, 0));
        retryButton.setOnClickListener(new PhotoRemoveRetryClickListener(this, 1));
        // Touching the move handle calls startDrag on the fragment's ItemTouchHelper at once and
        // consumes the event.
        moveButton.setOnTouchListener(new PhotoTouchListener(this, 0));
    }
}
