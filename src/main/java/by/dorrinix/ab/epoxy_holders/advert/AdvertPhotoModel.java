/*
 * Builds a single advert photo row with the view_advert_image layout and an AdvertImageHolder. e
 * and u both require photo and pass it, with the optional AdvertAction, to the holder's bind. s
 * clears any Glide request on the holder's image view. The class is not final and has no chained
 * setters, so photo and listener are assigned directly.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import android.content.Context;
import android.widget.ImageView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import com.bumptech.glide.Glide;
import by.dorrinix.ui.base.ViewHelpers;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public class AdvertPhotoModel extends w implements GeneratedModel {
    /**
     * Must be set before binding, and compared by value in equals.
     */
    public AdvertImage photo;
    /**
     * May be null; only its presence affects equals and hashCode.
     */
    public AdvertAction listener;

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
    public final void e(Object o) {
        // Throws ClassCastException for any other holder type.
        AdvertImageHolder advertPhotoHolder = (AdvertImageHolder) o;
        Intrinsics.checkNotNullParameter(advertPhotoHolder, "holder");
        AdvertImage advertImage = this.photo;
        if (advertImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photo");
            throw null;
        }
        advertPhotoHolder.bind(advertImage, listener);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvertPhotoModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertPhotoModel other = (AdvertPhotoModel) o;
        AdvertImage advertImage = this.photo;
        if (advertImage != null ? !advertImage.equals(other.photo) : other.photo != null) {
            return false;
        }
        return (listener == null ? 1 : 0) == (other.listener == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        // For example, a null photo with a listener set gives h * 28629151 * 31 + 1, where h is
        // super.hashCode().
        int result = super.hashCode() * 28629151;
        AdvertImage advertImage = this.photo;
        return (result + (advertImage != null ? advertImage.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_advert_image;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object o) {
        // Gets a Glide RequestManager from the holder's context and clears the image view. Glide
        // then cancels any pending load for that view and frees what it loaded, so a reused view
        // does not later receive an old photo.
        AdvertImageHolder advertPhotoHolder = (AdvertImageHolder) o;
        Intrinsics.checkNotNullParameter(advertPhotoHolder, "holder");
        Context context = ViewHelpers.contextOf(advertPhotoHolder);
        RequestManager requestManager = Glide.with(context);
        requestManager.clear(advertPhotoHolder.getImageView());
    }

    @Override
    public final String toString() {
        return "AdvertPhotoModel_{photo=" + photo + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        // Same binding as e, reached with the holder typed as BaseViewHolder.
        AdvertImageHolder advertPhotoHolder = (AdvertImageHolder) holder;
        Intrinsics.checkNotNullParameter(advertPhotoHolder, "holder");
        AdvertImage advertImage = this.photo;
        if (advertImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photo");
            throw null;
        }
        advertPhotoHolder.bind(advertImage, listener);
    }

    @Override
    public final BaseViewHolder v() {
        return new AdvertImageHolder();
    }
}
