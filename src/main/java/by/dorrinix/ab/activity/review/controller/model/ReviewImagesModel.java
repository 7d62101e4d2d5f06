/*
 * Epoxy model for one review photo in the view_image layout. bind stores the image, listener and
 * position on a ReviewPhotoHolder, attaches a ClickDispatcher to the photo and shows the progress
 * view. It then starts a Glide load with the holder as the request listener, and s clears that
 * load from the photo view. equals and hashCode use the image, the position and only whether a
 * listener is set.
 */
package by.dorrinix.ab.activity.review.controller.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.ClickDispatcher;
import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import by.dorrinix.ui.base.BaseViewHolder;
import callback.ImageListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import by.dorrinix.ui.base.ViewHelpers;

public class ReviewImagesModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public ReviewImage image;
    public int position;
    /**
     * Only null versus non-null counts for this field in equals and hashCode, so replacing one
     * listener with another does not make the model differ.
     */
    public ImageListener listener;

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
        bind((ReviewPhotoHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewImagesModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewImagesModel that = (ReviewImagesModel) o;
        ReviewImage image = this.image;
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        ReviewImage image = this.image;
        // Example: base hash 0, a null image, position 2 and a listener set give ((0 + 0) * 31 +
        // 2) * 31 + 1 = 63.
        return ((result + (image != null ? image.hashCode() : 0)) * 31 + position) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_image;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Cancels any pending Glide request on the photo view and frees its image, so a recycled
     * holder is not filled later by this model's load.
     */
    @Override
    public final void s(Object o) {
        ReviewPhotoHolder holder = (ReviewPhotoHolder) o;
        Context context = ViewHelpers.contextOf(holder);
        RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        requestManager.clear((ImageView) holder.getPhoto());
    }

    @Override
    public final String toString() {
        return "ReviewImagesModel_{image=" + image + ", position=" + position + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewPhotoHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewPhotoHolder();
    }

    public final void bind(ReviewPhotoHolder holder) {
        ReviewImage image = this.image;
        ImageListener listener = this.listener;
        int position = this.position;
        // The image goes onto the holder first because the URL below is read back from
        // holder.getReviewImage(), not from the field.
        holder.setReviewImage(image);
        holder.setListener(listener);
        holder.setPosition(position);
        ((ImageView) holder.getPhoto()).setOnClickListener(new ClickDispatcher(holder, 20));

        // Every bind starts with the error view hidden and the progress view shown, since a
        // recycled holder can still show either state from an earlier image.
        ViewHelpers.hide((View) holder.getPhotoError());
        ViewHelpers.show((View) holder.getPhotoProgress());

        Context context = ViewHelpers.contextOf(holder);
        RequestManager requestManager = com.bumptech.glide.Glide.with(context);

        // The load crops to fill the view without a transition and shows the background_image
        // color until the image arrives; the holder receives the success or failure callback.
        ReviewImage reviewImage = holder.getReviewImage();
        String url;
        // Prefers the size946x588 URL and falls back to original when it is null; a null image
        // leaves url null.
        if (reviewImage == null || (url = reviewImage.size946x588) == null) {
            url = reviewImage != null ? reviewImage.original : null;
        }

        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(url).dontAnimate()).centerCrop())
                .placeholder(R.color.background_image)).listener(holder).into((ImageView) holder.getPhoto());
    }
}
