package by.dorrinix.adverts.fragment.creation_photo;

import android.net.Uri;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.advert.options.PhotoGridAdapter;
import app.recyclerview.ItemTouchCallback;

/**
 * Holds the fragment for the item-touch callback. cachedValue starts at -1.
 * Photo rows are dragged up and down among the other photos; the header and add-button rows stay.
 * cachedValue is the position the dragged photo started from; on release the new order goes to the
 * presenter.
 */
public final class FragmentRef extends ItemTouchCallback {
    public final CreationPhotosFragment fragment;

    public FragmentRef(CreationPhotosFragment fragment) {
        this.fragment = fragment;
        this.cachedValue = -1;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        PhotoGridAdapter adapter = fragment.getPhotosAdapter();
        boolean isPhoto = adapter != null && adapter.photos.indexOfKey(viewHolder.getAdapterPosition()) >= 0;
        return makeMovementFlags(isPhoto ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        PhotoGridAdapter adapter = fragment.getPhotosAdapter();
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Only photo rows trade places; a move onto the header or the add button is refused.
        if (adapter == null || adapter.photos.indexOfKey(from) < 0 || adapter.photos.indexOfKey(to) < 0) {
            return false;
        }
        if (cachedValue == -1) {
            cachedValue = from;
        }
        Uri moved = adapter.photos.get(from);
        adapter.photos.put(from, adapter.photos.get(to));
        adapter.photos.put(to, moved);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        PhotoGridAdapter adapter = fragment.getPhotosAdapter();
        if (cachedValue != -1 && adapter != null) {
            fragment.getPresenter().replacePhotos(adapter.getPhotoUris());
        }
        cachedValue = -1;
    }
}
