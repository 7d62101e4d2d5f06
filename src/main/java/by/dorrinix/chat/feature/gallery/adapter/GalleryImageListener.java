package by.dorrinix.chat.feature.gallery.adapter;

import android.widget.ProgressBar;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

/**
 * c() works on thumbnailHolder and d() on fullHolder. loadImage passes one holder as both, so both
 * callbacks change the same page.
 */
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
        GalleryViewHolder imageHolder = this.thumbnailHolder;
        com.bumptech.glide.c_2.m0(imageHolder.getControlsView());
        Object value = imageHolder.progressBar$delegate.getValue();
        com.bumptech.glide.c_2.G((ProgressBar) value);
        com.bumptech.glide.c_2.G(imageHolder.getPhotoView());
    }

    @Override
    public final void onSuccess(ImageRequest request, SuccessResult result) {
        GalleryViewHolder imageHolder = this.fullHolder;
        // Opaque black (0xFF000000) goes behind the image. d() swaps the handling of the controls
        // and photo views that c() applies.
        imageHolder.getPhotoView().setBackgroundColor(-16777216);
        com.bumptech.glide.c_2.m0(imageHolder.getPhotoView());
        com.bumptech.glide.c_2.G(imageHolder.getControlsView());
        Object value = imageHolder.progressBar$delegate.getValue();
        com.bumptech.glide.c_2.G((ProgressBar) value);
    }
}
