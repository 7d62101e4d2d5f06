/*
 * Epoxy model for a subscription-success row that inflates view_advert_subscription_success and
 * makes the whole row clickable. Its only binding work is installing an AdvertClickDispatcher
 * built from this model and 2 on the item view, done identically from both bind entry points.
 * advert and listener are set through chained setters and take part in equals and hashCode, the
 * listener only by whether it is null.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import app.advert.entity.AdvertEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertSubscriptionSuccessModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Typed as AdvertIdCallback, so any AdvertListener can be stored here as well.
     */
    public AdvertIdCallback listener;

    /**
     * This class never reads it while binding; it only affects equals, hashCode and toString.
     */
    public AdvertEntity advert;

    public final AdvertSubscriptionSuccessModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final AdvertSubscriptionSuccessModel advert(AdvertEntity advert) {
        p();
        this.advert = advert;
        return this;
    }

    public final AdvertSubscriptionSuccessModel listener(AdvertIdCallback listener) {
        p();
        this.listener = listener;
        return this;
    }

    @Override
    public final void handlePostBind(Object obj, int p) {
        AdvertSubscriptionSuccessHolder object = (AdvertSubscriptionSuccessHolder) obj;
        t(p, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int p) {
        AdvertSubscriptionSuccessHolder object = (AdvertSubscriptionSuccessHolder) obj;
        t(p, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object obj) {
        BaseViewHolder holder = (AdvertSubscriptionSuccessHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The dispatcher is given the model itself rather than copies of advert and listener.
        holder.getItemView().setOnClickListener(new AdvertClickDispatcher(this, 2));
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((!(o instanceof AdvertSubscriptionSuccessModel))) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertSubscriptionSuccessModel that = (AdvertSubscriptionSuccessModel)o;
        that.getClass();
        // Only the listener's null-ness counts, so swapping one non-null listener for another does
        // not make the models differ.
        if (((this.listener == null ? true : false) != (that.listener == null ? true : false))) {
            return false;
        }
        if ((this.advert != null ? (!this.advert.equals(that.advert)) : (that.advert != null))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int t = super.hashCode();
        // Consistent with equals: the listener contributes 1 or 0, and the advert contributes its
        // own hash.
        t = ((t * 28629151) + (this.listener != null ? 1 : 0));
        t = ((t * 31) + (this.advert != null ? this.advert.hashCode() : (0)));
        return t;
    }

    @Override
    public final int i() {
        return R.layout.view_advert_subscription_success;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object obj) {
        AdvertSubscriptionSuccessHolder object = (AdvertSubscriptionSuccessHolder)obj;
    }

    @Override
    public final String toString() {
        return "AdvertSubscriptionSuccessModel_{listener=" + this.listener + ", advert=" + this.advert + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder obj) {
        BaseViewHolder holder =  (AdvertSubscriptionSuccessHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Same wiring as e, so both bind paths leave the row with an equivalent click handler.
        holder.getItemView().setOnClickListener(new AdvertClickDispatcher(this, 2));
    }

    @Override
    public final BaseViewHolder v() {
        return new AdvertSubscriptionSuccessHolder();
    }
}
