/*
 * Builds the standard advert row with the view_advert_holder_standart layout and a
 * CarAdvertHolder. The chained setters fill advert, listener and showBottomDivider, each calling
 * p() first. e and u both require advert. s resets the holder's photo controller to an empty list.
 * equals and hashCode use the advert, the divider flag and only the presence of a listener.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import by.dorrinix.advert.R;
import by.dorrinix.ab.widget.photo_scrolling.PhotoScrollingController;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import kotlin.jvm.internal.Intrinsics;

import app.advert.entity.AdvertEntity;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import kotlin.collections.EmptyList;

/**
 * Epoxy model for a standard advert row. All view binding is delegated to
 * CarAdvertHolder.bindAdvert.
 */
public final class AdvertDefaultModel extends w implements GeneratedModel {
    public AdvertEntity advert;
    /**
     * Optional: it is passed to bindAdvert even when null, unlike advert, which must be set.
     */
    public AdvertHolderListener listener;
    /**
     * Declared above its field. Because the field starts as true, a model built without this call
     * passes true to bindAdvert.
     */
    public final AdvertDefaultModel showBottomDivider(boolean showBottomDivider) {
        p();
        this.showBottomDivider = showBottomDivider;
        return this;
    }

    public boolean showBottomDivider = true;

    public final AdvertDefaultModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final AdvertDefaultModel advert(AdvertEntity advert) {
        p();
        this.advert = advert;
        return this;
    }

    public final AdvertDefaultModel listener(AdvertHolderListener listener) {
        p();
        this.listener = listener;
        return this;
    }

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
        // Any holder that is not a CarAdvertHolder fails this cast with ClassCastException.
        CarAdvertHolder advertDefaultHolder = (CarAdvertHolder) o;
        Intrinsics.checkNotNullParameter(advertDefaultHolder, "holder");
        // A missing advert makes Intrinsics throw UninitializedPropertyAccessException before
        // anything is bound.
        AdvertEntity advertEntity = this.advert;
        if (advertEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advert");
            throw null;
        }
        advertDefaultHolder.bindAdvert(advertEntity, listener, showBottomDivider);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvertDefaultModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertDefaultModel other = (AdvertDefaultModel) o;
        AdvertEntity advertEntity = this.advert;
        if (advertEntity != null ? !advertEntity.equals(other.advert) : other.advert != null) {
            return false;
        }
        if (showBottomDivider != other.showBottomDivider) {
            return false;
        }
        // Listener identity is not compared, only whether each side has one, so models that differ
        // only in the listener instance are equal.
        return (listener == null ? 1 : 0) == (other.listener == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        // Combines the values in equals order, multiplying by 31 between steps. For example, a
        // null advert, the divider on and no listener give (h * 28629151 * 31 + 1) * 31, where h
        // is super.hashCode().
        int result = super.hashCode() * 28629151;
        AdvertEntity advertEntity = this.advert;
        return ((result + (advertEntity != null ? advertEntity.hashCode() : 0)) * 31 + (showBottomDivider ? 1 : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_advert_holder_standart;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object o) {
        // Unlike e and u, this path does not need advert; it touches only the holder's
        // photoController.
        CarAdvertHolder advertDefaultHolder = (CarAdvertHolder) o;
        Intrinsics.checkNotNullParameter(advertDefaultHolder, "holder");
        PhotoScrollingController photoScrollingController = advertDefaultHolder.photoController;
        // A holder without a photo controller is left as is; otherwise the controller gets
        // EmptyList.INSTANCE and a new p0(0, 0).
        if (photoScrollingController != null) {
            photoScrollingController.initPhotos(EmptyList.INSTANCE, new p0(0, 0));
        }
    }

    @Override
    public final String toString() {
        return "AdvertDefaultModel_{advert=" + advert + ", showBottomDivider=" + showBottomDivider + ", listener=" + listener + "}"
                + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        // Repeats the steps of e, reached with the holder typed as BaseViewHolder.
        CarAdvertHolder advertDefaultHolder = (CarAdvertHolder) holder;
        Intrinsics.checkNotNullParameter(advertDefaultHolder, "holder");
        AdvertEntity advertEntity = this.advert;
        if (advertEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advert");
            throw null;
        }
        advertDefaultHolder.bindAdvert(advertEntity, listener, showBottomDivider);
    }

    @Override
    public final BaseViewHolder v() {
        return new CarAdvertHolder();
    }
}
