/*
 * Epoxy model for a paged image section in the view_images_section layout. bind refills the
 * holder's image list and hands the images, with an ImageListenerCallback, to the holder's
 * ReviewImagesController. It then moves the ViewPager2 to selectedImage, re-registers the page
 * change callback and writes a photo counter. equals and hashCode use the list, the selected index
 * and only whether a listener is set.
 */
package by.dorrinix.ab.activity.review.controller.model;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.review.controller.ReviewImagesController;
import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import by.dorrinix.ui.base.ViewHelpers;

public class ReviewImagesSectionModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Must be non-null at bind time: it is passed to ArrayList.addAll and its size is read for the
     * counter.
     */
    public List<ReviewImage> images;
    /**
     * Zero-based page index; the counter shows it plus one.
     */
    public int selectedImage;
    public ImageActionListener listener;

    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        bind((ReviewImagesHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewImagesSectionModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewImagesSectionModel that = (ReviewImagesSectionModel) o;
        List<ReviewImage> images = this.images;
        if (images != null ? !images.equals(that.images) : that.images != null) {
            return false;
        }
        if (selectedImage != that.selectedImage) {
            return false;
        }
        // Listener identity is ignored and only its presence counts, so a new listener alone does
        // not make the model differ.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        List<ReviewImage> images = this.images;
        return ((result + (images != null ? images.hashCode() : 0)) * 31 + selectedImage) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_images_section;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "ReviewImagesSectionModel_{images=" + images + ", selectedImage=" + selectedImage + ", listener=" + listener + "}"
                + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewImagesHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewImagesHolder();
    }

    public final void bind(ReviewImagesHolder holder) {
        List<ReviewImage> images = this.images;
        // Example: selectedImage 0 with 5 images makes the counter arguments 1 and 5.
        int selectedImage = this.selectedImage;
        ImageActionListener listener = this.listener;
        // The holder's own ArrayList is cleared and refilled instead of replaced, so the holder
        // keeps the same list object; an empty images list leaves it empty.
        ArrayList imageList = holder.getImages();
        imageList.clear();
        imageList.addAll(images);
        ReviewImagesController controller = holder.getController();
        // With no controller, the images land only in the holder's list and no
        // ImageListenerCallback is built.
        if (controller != null) {
            controller.initImages(images, new ImageListenerCallback(listener, images));
        }
        ((ViewPager2) holder.getImagesPager()).setCurrentItem(selectedImage);
        // The pager is moved on every bind. If there is a callback, it is unregistered before
        // being registered again, so repeated binds of one holder do not add it twice and fire it
        // twice per page change.
        PhotoCounterPageCallback pageChangeCallback = holder.getPageChangeCallback();
        if (pageChangeCallback != null) {
            // registers the page change callback on the pager
            ((ViewPager2) holder.getImagesPager()).unregisterOnPageChangeCallback(pageChangeCallback);
            ((ViewPager2) holder.getImagesPager()).registerOnPageChangeCallback(pageChangeCallback);
        }
        ((TextView) holder.getPhotoIndex())
                .setText(ViewHelpers.contextOf(holder)
                .getString(R.string.label_advert_photos_progress, Integer.valueOf(selectedImage + 1), Integer.valueOf(images.size())));
    }
}
