/*
 * Builds a list row that explains why a moderator closed an advert, using the
 * view_close_by_moderator_holder layout and an AdvertCloseReasonHolder. Callers set advert,
 * listener and needRoundTopCorners through chained setters that call p() and return this. Both
 * binding entry points, e and u, go through bindViews. bindViews fills the reason panel from the
 * advert's userEntity and attaches click listeners that carry the listener together with either
 * the advert or its reason link.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsCallbacks;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import by.dorrinix.ui.base.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertUserEntity;
import kotlin.reflect.KProperty;
import androidx.core.content.ContextCompat;
import app.util.DeviceIdHelper;

public final class AdvertCloseByModeratorModel extends w implements GeneratedModel {
    /**
     * Must be set before binding. equals and hashCode look only at whether it is null.
     */
    public UserAdvertsCallbacks listener;
    /**
     * Must be set before binding. It is compared by value, so a changed advert makes two models
     * unequal.
     */
    public AdvertEntity advert;
    /**
     * True selects the bg_grey100_4 background and a 20 dp top padding; false selects
     * bg_grey100_bottom_4 and a zero top padding.
     */
    public boolean needRoundTopCorners;

    public final AdvertCloseByModeratorModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final AdvertCloseByModeratorModel advert(AdvertEntity advert) {
        p();
        this.advert = advert;
        return this;
    }

    public final AdvertCloseByModeratorModel listener(UserAdvertsCallbacks listener) {
        p();
        this.listener = listener;
        return this;
    }

    public final AdvertCloseByModeratorModel needRoundTopCorners(boolean needRoundTopCorners) {
        p();
        this.needRoundTopCorners = needRoundTopCorners;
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

    /**
     * e and u both cast to AdvertCloseReasonHolder, so any other holder type throws
     * ClassCastException.
     */
    @Override
    public final void e(Object holder) {
        bindViews((AdvertCloseReasonHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvertCloseByModeratorModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertCloseByModeratorModel other = (AdvertCloseByModeratorModel) o;
        // Two models with different non-null listeners still compare equal, so swapping only the
        // listener changes neither equality nor hash.
        if ((listener == null ? 1 : 0) != (other.listener == null ? 1 : 0)) {
            return false;
        }
        AdvertEntity advertEntity = this.advert;
        if (advertEntity != null ? !advertEntity.equals(other.advert) : other.advert != null) {
            return false;
        }
        return needRoundTopCorners == other.needRoundTopCorners;
    }

    @Override
    public final int hashCode() {
        // Follows equals in the same order. For example, with a null advert, a listener set and
        // needRoundTopCorners true, the result is ((h * 28629151 + 1) * 31 + 0) * 31 + 1, where h
        // is super.hashCode().
        int result = (super.hashCode() * 28629151 + (this.listener != null ? 1 : 0)) * 31;
        AdvertEntity advertEntity = this.advert;
        return (result + (advertEntity != null ? advertEntity.hashCode() : 0)) * 31 + (needRoundTopCorners ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_close_by_moderator_holder;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "AdvertCloseByModeratorModel_{listener=" + listener + ", advert=" + advert + ", needRoundTopCorners="
                + needRoundTopCorners + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindViews((AdvertCloseReasonHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new AdvertCloseReasonHolder();
    }

    public final void bindViews(AdvertCloseReasonHolder holder) {
        // advert and listener are both required; if either is null, Intrinsics throws
        // UninitializedPropertyAccessException naming the field.
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdvertEntity advertEntity = this.advert;
        if (advertEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advert");
            throw null;
        }
        UserAdvertsCallbacks userAdvertsCallbacks = this.listener;
        if (userAdvertsCallbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        boolean needRoundTopCorners = this.needRoundTopCorners;
        // This listener is set before the early returns below, so it is replaced on every bind
        // even when the panel content is not updated.
        holder.getReasonLayoutView().setOnClickListener(new ViewClickListener(userAdvertsCallbacks, advertEntity, 11));
        AdvertUserEntity advertUserEntity = advertEntity.userEntity;
        // With no userEntity or no closureReason, the method stops here; the panel's visibility,
        // background, padding and texts keep their current state.
        if (advertUserEntity != null) {
            String nextUp = advertUserEntity.closureReason;
            if (nextUp == null) {
                return;
            }
            ViewHelpers.show(holder.getReasonLayoutView());
            // The container's left, right and bottom padding are read back and kept; only the top
            // padding changes, to dpToPixels(20f) or to 0.
            if (needRoundTopCorners) {
                holder.getReasonLayoutView()
                        .setBackground(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.bg_grey100_4));
                holder.getContainerLayout().setPadding(holder.getContainerLayout().getPaddingLeft(), DeviceIdHelper.dpToPixels(20.0f), holder.getContainerLayout().getPaddingRight(), holder.getContainerLayout().getPaddingBottom());
            } else {
                holder.getReasonLayoutView()
                        .setBackground(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.bg_grey100_bottom_4));
                holder.getContainerLayout().setPadding(holder.getContainerLayout().getPaddingLeft(), 0, holder.getContainerLayout().getPaddingRight(), holder.getContainerLayout().getPaddingBottom());
            }
            ((TextView) holder.getCloseTimeView()).setText(advertUserEntity.closureDate);
            ((TextView) holder.getCloseMessageView()).setText(nextUp);
            // When a reasonUrl is present, its click listener carries the URL string instead of
            // the advert; without one, the link view is hidden so an earlier bind's link is not
            // shown.
            String reasonUrl = advertUserEntity.reasonUrl;
            if (reasonUrl != null) {
                holder.getCloseReasonLinkView().setText(reasonUrl);
                ViewHelpers.show(holder.getCloseReasonLinkView());
                holder.getCloseReasonLinkView().setOnClickListener(new ViewClickListener(userAdvertsCallbacks, reasonUrl, 12));
            } else {
                ViewHelpers.hide(holder.getCloseReasonLinkView());
            }
        }
    }
}
