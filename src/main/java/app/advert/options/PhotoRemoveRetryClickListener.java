/*
 * Handles clicks on a photo cell. Index 0 removes the photo shown at the holder's adapter position
 * from every collection the presenter keeps and refreshes the view state. Any other index asks the
 * presenter to upload the same photo again.
 */
package app.advert.options;

import android.net.Uri;
import android.view.View;

import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment;
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosPresenter;
import kotlin.jvm.internal.Intrinsics;
import common.ReviewsWithStats;

public final class PhotoRemoveRetryClickListener
        implements View.OnClickListener {

    public final int index;
    public final PhotoItemHolder holder;

    public PhotoRemoveRetryClickListener(PhotoItemHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                int position = holder.getAdapterPosition();
                CreationPhotosFragment fragment = (CreationPhotosFragment)holder.fragment;

                CreationPhotosPresenter presenter = fragment.getPresenter();
                PhotoGridAdapter translateTo = fragment.getPhotosAdapter();
                // If the adapter is null or its entry is null, Uri.EMPTY is used, so checkNotNull
                // passes and the steps below still run with that value.
                Uri uri = Uri.EMPTY;
                if (translateTo != null) {
                    Uri t = (Uri) translateTo.photos.get(position);
                    if (t != null) {
                        uri = t;
                    }
                }
                Intrinsics.checkNotNull(uri);

                // This removes by value, not by position.
                presenter.getPhotoUris().remove(uri);

                // This is a linear search for the first pair whose first element equals uri. Only
                // that pair is removed, and nothing is removed when none matches.
                int index = -1;
                for (int i = 0, m = presenter.getReviewsWithStats().size(); i < m; i++) {
                    Uri item = (Uri) ((ReviewsWithStats) presenter.getReviewsWithStats().get(i)).getFirst();

                    if (Intrinsics.areEqual(item, uri)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    presenter.getReviewsWithStats().remove(index);
                }

                // Dropping the uri from both upload collections keeps no upload status for a photo
                // that is no longer listed.
                presenter.getUploadStates().remove(uri);
                presenter.getUploadingUris().remove(uri);

                // The state is chosen after removal. For example, with two photos, removing one
                // leaves one and shows the default state, and removing the last shows the empty
                // state.
                if (!presenter.getPhotoUris().isEmpty()) {
                    presenter.getViewState().showDefaultState();
                } else {
                    presenter.getViewState().showEmptyState();
                }
                // This receives the remaining photo list and the removed uri, after the state
                // switch above.
                presenter.getViewState().showRemoving(presenter.getPhotoUris(), uri);
                break;
            }

            default: {
                // Retry resolves the uri the same way, so Uri.EMPTY reaches uploadPhoto when no
                // adapter or entry is found.
                int position1 = holder.getAdapterPosition();
                CreationPhotosFragment fragment1 = (CreationPhotosFragment)holder.fragment;

                CreationPhotosPresenter presenter2 = fragment1.getPresenter();
                PhotoGridAdapter translateTo = fragment1.getPhotosAdapter();
                Uri uri2 = Uri.EMPTY;
                if (translateTo != null) {
                    Uri t = (Uri) translateTo.photos.get(position1);
                    if (t != null) {
                        uri2 = t;
                    }
                }
                Intrinsics.checkNotNull(uri2);

                presenter2.uploadPhoto(uri2);
                break;
            }
        }
    }
}
