/*
 * Coil request listener that switches the views of one gallery page when its image load ends. On
 * error it shows the controls view and hides the progress bar and the photo. On success it shows
 * the photo on a black background and hides the controls and the progress bar. Start and cancel
 * leave the views unchanged.
 */
package by.dorrinix.chat.feature.gallery.adapter;

import android.graphics.Color;
import android.widget.ProgressBar;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import by.dorrinix.ui.base.ViewHelpers;

public final class GalleryImageListener implements ImageRequest.Listener {
    public final GalleryViewHolder thumbnailHolder;
    public final GalleryViewHolder fullHolder;

    public GalleryImageListener(GalleryViewHolder thumbnailHolder, GalleryViewHolder fullHolder) {
        this.thumbnailHolder = thumbnailHolder;
        this.fullHolder = fullHolder;
    }

    @Override
    public final void onStart(ImageRequest request) {
    }

    @Override
    public final void onCancel(ImageRequest request) {
    }

    @Override
    public final void onError(ImageRequest request, ErrorResult result) {
        // Errors update thumbnailHolder and successes update fullHolder. GalleryPagerAdapter
        // passes the same holder as both, so both paths act on one page.
        GalleryViewHolder imageHolder = this.thumbnailHolder;
        ViewHelpers.show(imageHolder.getControlsView());
        Object value = imageHolder.progressBar$delegate.getValue();
        ViewHelpers.hide((ProgressBar) value);
        ViewHelpers.hide(imageHolder.getPhotoView());
    }

    @Override
    public final void onSuccess(ImageRequest request, SuccessResult result) {
        GalleryViewHolder imageHolder = this.fullHolder;
        imageHolder.getPhotoView().setBackgroundColor(Color.BLACK);
        ViewHelpers.show(imageHolder.getPhotoView());
        ViewHelpers.hide(imageHolder.getControlsView());
        Object value = imageHolder.progressBar$delegate.getValue();
        ViewHelpers.hide((ProgressBar) value);
    }
}
