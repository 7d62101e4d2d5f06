/*
 * Gives lazy access to the photo, progress bar and controls views of one inflated gallery page.
 * Each view is found through a finder over the page view, wrapped in a LazyValue that is asked for
 * its value only when a getter or caller reads it.
 */
package by.dorrinix.chat.feature.gallery.adapter;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import lazy.LazyValue;

public final class GalleryViewHolder {

    public final LazyValue photoView$delegate;
    /**
     * Has no getter; GalleryPagerAdapter and GalleryImageListener read this delegate directly.
     */
    public final LazyValue progressBar$delegate;
    public final LazyValue controlsView$delegate;

    public final PhotoView getPhotoView() {
        LazyValue lazyValue = this.photoView$delegate;
        Object value = lazyValue.getValue();
        return (PhotoView) value;
    }

    public final View getControlsView() {
        LazyValue lazyValue = this.controlsView$delegate;
        Object value = lazyValue.getValue();
        return (View) value;
    }

    public GalleryViewHolder(View view) {
        this.photoView$delegate = new LazyValue(new PhotoViewFinder(view));
        this.progressBar$delegate = new LazyValue(new ProgressBarFinder(view));
        // ErrorViewFinder supplies the controls view that GalleryImageListener shows after a
        // failed load.
        this.controlsView$delegate = new LazyValue(new ErrorViewFinder(view));
    }
}
