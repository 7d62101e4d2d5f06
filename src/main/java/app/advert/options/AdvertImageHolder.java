/*
 * Holds one advert preview page: the image, error and progress views of an inflated layout, plus
 * the AdvertImage and AdvertNavigator it serves. loadImage shows progress and starts a Glide
 * request that reports back to this holder as its RequestListener. onResourceReady and
 * onLoadFailed then hide progress and hide or show the error view. Taps go through
 * ImageClickListener, so a tap on the error view simply calls loadImage again.
 */
package app.advert.options;

import android.view.View;
import android.widget.ImageView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.AdvertImage;
import holder.AdapterViewHolder;

/**
 * Preview image in the advert pager. Tapping the image opens the gallery; tapping the error view
 * reloads.
 */
public final class AdvertImageHolder extends AdapterViewHolder implements com.bumptech.glide.request.RequestListener {

    public final AdvertNavigator listener;
    public final AdvertImage image;

    public final ImageView imageView;
    public final View errorView;
    public final View progressView;

    public AdvertImageHolder(View itemView, AdvertNavigator listener, AdvertImage image) {
        super(itemView, 3);
        this.listener = listener;
        this.image = image;

        imageView = itemView.findViewById(R.id.image);
        errorView = itemView.findViewById(R.id.image_error);
        progressView = itemView.findViewById(R.id.progress_image);

        // Action 0 makes ImageClickListener open the gallery and action 1 makes it retry, so these
        // codes must match that listener's switch.
        imageView.setOnClickListener(new ImageClickListener(this, 0));
        errorView.setOnClickListener(new ImageClickListener(this, 1));
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        // Returning false leaves Glide to put the loaded drawable into imageView itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        errorView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        // Returning false keeps Glide's own failure handling for the target, beside the error view
        // shown here.
        return false;
    }

    /**
     * Loads previewUrl, while the gallery later receives each image's url instead. Progress stays
     * visible until g or h hides it.
     */
    public final void loadImage() {
        errorView.setVisibility(View.GONE);
        // The request loads the px800 URL and shows the background_image color as placeholder
        // until a callback arrives.
        progressView.setVisibility(View.VISIBLE);
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((View) itemView).getContext())
                .load(image.getPx800Url()).dontAnimate()).centerCrop()).placeholder(R.color.background_image)).listener(this).into(imageView);
    }

}
