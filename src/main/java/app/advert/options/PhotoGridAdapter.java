/*
 * Lays out a photo grid as positioned items: a header at 0, photos at 1 to n, and an add button
 * after the last photo while fewer than 50 photos are set. Each position belongs to one of photos,
 * headerPositions or addButtonPositions. The item count is their total size, so these must cover 0
 * to count-1, since getItemViewType throws for a position in none of them. Binding a photo loads
 * it with Glide and picks the visible status child from errors and progressPositions, both keyed
 * by adapter position.
 */
package app.advert.options;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.advert.R;
import by.dorrinix.abtest.util.ViewFinder;
import app.advert.error.UnsupportedOptionException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;


public final class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final StartChatLookup listener;

    /**
     * Photos are keyed by grid position, not list index. keyAt and valueAt walk them in ascending
     * position order.
     */
    public final SparseArray<Uri> photos;
    public final HashSet<Integer> headerPositions;
    public final HashSet<Integer> addButtonPositions;
    /**
     * Error message per grid position. A null or empty message shows the default error string.
     */
    public final HashMap<Integer, String> errors;
    /**
     * Grid positions that should show the progress child.
     */
    public final HashSet<Integer> progressPositions;

    public PhotoGridAdapter(@NonNull Context context, StartChatLookup secureNumberFootetHolder) {
        this.inflater = LayoutInflater.from(context);
        this.listener = secureNumberFootetHolder;

        photos = new SparseArray();
        headerPositions = new HashSet();
        addButtonPositions = new HashSet();
        errors = new HashMap();
        progressPositions = new HashSet();
    }

    @Override
    public final int getItemCount() {
        // For example, 3 photos give 3 + 1 header + 1 add button = 5 items.
        return photos.size() + headerPositions.size() + addButtonPositions.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Checked in the order photo, header, add button. A position in none of them throws.
        if (photos.indexOfKey(position) >= 0) {
            return 0;
        } else if (headerPositions.contains(position)) {
            return 1;
        } else if (addButtonPositions.contains(position)) {
            return 2;
        } else {
            throw new UnsupportedOptionException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new PhotoItemHolder(inflater.inflate(R.layout.view_advert_creation_photo, parent, false), listener);
            case 1:
                View headerView = inflater.inflate(R.layout.view_header, parent, false);
                PhotoHeaderHolder headerHolder = new PhotoHeaderHolder(headerView);
                // The label is found once here and filled in onBindViewHolder.
                headerHolder.label = (TextView) headerView.findViewById(R.id.text_header);
                return headerHolder;
            case 2:
                return new PhotoPickerHolder(inflater.inflate(R.layout.view_advert_creation_photos_footer_, parent, false), listener);
            default:
                throw new UnsupportedOptionException();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's view type, which matches getItemViewType for its position.
        switch (((PhotoViewHolder) holder).getItemViewType()) {
            case 0:
                PhotoItemHolder photoItemHolder = (PhotoItemHolder) holder;
                Uri photoUri = (Uri) photos.get(position);
                HashMap errors = PhotoGridAdapter.this.errors;
                HashSet progressPositions = PhotoGridAdapter.this.progressPositions;
                View itemView = photoItemHolder.itemView;

                // Builds the photo request; load gives android.resource URIs their extra step
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(itemView.getContext());
                com.bumptech.glide.RequestBuilder requestBuilder = requestManager.asDrawable();
                com.bumptech.glide.RequestBuilder uriBuilder = requestBuilder.load(photoUri);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) uriBuilder
                        .dontAnimate()).centerCrop()).into(photoItemHolder.photoView);

                // Adapter position 1 is the first photo: without an error it shows the status
                // child. Every other photo starts from the empty child.
                if (photoItemHolder.getAdapterPosition() == 1 && !errors.containsKey(photoItemHolder.getAdapterPosition())) {

                    new ViewFinder(null, null, itemView, R.id.photo_animator).showChild(R.id.container_status);
                } else {
                    new ViewFinder(null, null, itemView, R.id.photo_animator).showChild(R.id.container_empty);
                }

                // Checked after the first choice, so an error replaces the status or empty child.
                if (errors.containsKey(photoItemHolder.getAdapterPosition())) {
                    new ViewFinder(null, null, itemView, R.id.photo_animator).showChild(R.id.container_error);
                    // TextUtils.isEmpty is true for null as well, so a missing or empty message
                    // falls back to the default label.
                    if (TextUtils.isEmpty((CharSequence) errors.get(photoItemHolder.getAdapterPosition()))) {
                        photoItemHolder.errorText.setText((int) R.string.label_advert_photo_status_error);
                    } else {
                        photoItemHolder.errorText.setText((CharSequence) errors.get(Integer.valueOf(photoItemHolder.getAdapterPosition())));
                    }
                }
                // Progress is applied last, so it wins over both the error and the initial child
                // for the same position.
                if (progressPositions.contains(photoItemHolder.getAdapterPosition())) {
                    new ViewFinder(null, null, itemView, R.id.photo_animator).showChild(R.id.container_progress);
                }
                break;
            case 1:
                ((PhotoHeaderHolder) holder).label.setText((int) R.string.header_advert_creation_photos);
                break;
            // The add button needs no binding.
            case 2:
                break;
            default:
                throw new UnsupportedOptionException();
        }
    }

    public final int indexOfUri(@NonNull Uri photoUri) {
        // Maps the value index back to its grid key; for example, the second photo has value index
        // 1 and key 2. SparseArray.indexOfValue compares by identity, so an equal but different
        // Uri gives -1.
        return photos.indexOfValue(photoUri) == -1 ? -1 : photos.keyAt(photos.indexOfValue(photoUri));
    }

    public final ArrayList<Uri> getPhotoUris() {
        SparseArray photos = this.photos;
        List result = new ArrayList(photos.size());
        // Values come out in ascending position order, which is the grid's photo order.
        for (int i = 0, s = photos.size(); i < s; i++) {
            result.add((Uri) photos.valueAt(i));
        }
        return (ArrayList) result;
    }

    public final void setPhotos(@NonNull List photoUris) {
        photos.clear();
        headerPositions.clear();
        addButtonPositions.clear();
        // The header always takes position 0, so photos start at 1.
        headerPositions.add(0);
        int position = 1;
        for (Uri uri : (List<Uri>) photoUris) {
            photos.append(position, uri);
            position++;
        }
        // The add button is only offered while the photo limit is not reached
        if (position <= 50) {
            // position is now one past the last photo: 3 photos put the button at 4. 49 photos put
            // it at 50, while 50 photos make position 51 and no button is added.
            addButtonPositions.add(position);
        } else {
            notifyItemRangeRemoved(position, 1);
        }
    }

}
