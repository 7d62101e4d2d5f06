/*
 * Backs one full-screen gallery page for a single image URL. loadImage shows progress and starts a
 * Glide fit-center request with this holder as RequestListener, and its two callbacks hide
 * progress and hide or show the error view. A tap on the error view goes through ClickDispatcher.
 * A tap on the PhotoView calls b, which flips the activity's controlsVisible flag and either fades
 * the toolbar in and restores the system bars or hides the system UI. The listener must be an
 * AdvertPhotosActivity, since b casts it.
 */
package app.advert.options;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.AdvertPhotosActivity;
import by.dorrinix.advert.activity.ClickDispatcher;
import by.dorrinix.abtest.util.ViewFadeListener;
import holder.AdapterViewHolder;
import photos.PhotoCountListener;

import com.github.chrisbanes.photoview.PhotoView;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Full-screen page for one image URL. It handles load callbacks and taps for its PhotoView.
 */
public final class ZoomablePhotoHolder extends AdapterViewHolder implements md.i_2, com.bumptech.glide.request.RequestListener {

    public final PhotoCountListener listener;
    public final String imageUrl;

    public final PhotoView photoView;
    public final View errorView;
    public final View progressView;

    public ZoomablePhotoHolder(View itemView, PhotoCountListener listener, String imageUrl) {
        super(itemView, 3);
        this.listener = listener;
        this.imageUrl = imageUrl;

        photoView = itemView.findViewById(R.id.image);
        errorView = itemView.findViewById(R.id.image_error);
        progressView = itemView.findViewById(R.id.progress_image);

        errorView.setOnClickListener(new ClickDispatcher(this, 25));
        photoView.setOnViewTapListener(this);
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        // Returning false lets Glide place the loaded drawable into photoView itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        errorView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final void b(ImageView view) {
        AdvertPhotosActivity activity = (AdvertPhotosActivity) listener;
        if (!activity.controlsVisible) {
            View controls = activity.toolbar;
            // The fade runs only when the toolbar is not already visible, so a repeated show does
            // not restart it from transparent.
            if (!ViewHelpers.isVisible(controls)) {
                // Alpha goes from 0 to 1 over the platform's short animation time.
                ObjectAnimator animator = ObjectAnimator.ofFloat(controls, View.ALPHA, 0, 1);
                animator.setDuration((long) controls.getResources().getInteger(android.R.integer.config_shortAnimTime));
                animator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
                animator.addListener(new ViewFadeListener(controls, 0));
                animator.start();
            }
            View decorView = activity.getWindow().getDecorView();
            // Setting only SYSTEM_UI_FLAG_LAYOUT_STABLE clears any hide or fullscreen flags, which
            // brings the system bars back while layout keeps stable insets.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // When controls were visible, hiding is left to the activity's hideSystemUi.
            activity.hideSystemUi();
        }
        // Flipped last so the branch above reads the state from before this tap.
        activity.controlsVisible ^= true;
    }

    /**
     * Shows progress and hides any previous error before loading. Only g and h hide progress
     * again.
     */
    public final void loadImage() {
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        // optionalFitCenter scales the image to fit inside photoView without cropping, unlike the
        // centerCrop used for the pager preview.
        com.bumptech.glide.request.BaseRequestOptions requestBuilder = com.bumptech.glide.Glide.with(((View) itemView).getContext()).load(imageUrl);
        ((com.bumptech.glide.RequestBuilder) requestBuilder.optionalFitCenter()).listener(this).into(photoView);
    }

}
