/*
 * Epoxy model for one premium-subscription row of an advert. The chained setters fill advert,
 * listener and the two divider flags. bindHolder, reached from both bind entry points, draws the
 * row into a SubscriptionHolder: it picks dividers, background and top padding from the flags.
 * When the advert has a subscription, it then fills the title, state and payment texts and decides
 * which of the delete, recurrent switch and pay controls are visible. Every visible control gets
 * an AdvertSubscriptionClickListener with its own action number, so click handling lives there and
 * this class only wires it.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import advertsubscription.AdvertSubscriptionEntity;
import advertsubscription.AdvertSubscriptionState;
import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import androidx.core.content.ContextCompat;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import app.util.DeviceIdHelper;
import app.advert.entity.AdvertEntity;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class AdvertSubscriptionModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Required before binding; bindHolder throws if it is still null.
     */
    public AdvertEntity advert;

    public boolean showTopDivider;

    /**
     * Together with showTopDivider, chooses one of four layouts in bindHolder.
     */
    public boolean showBottomDivider;

    /**
     * Required before binding, like advert; it is handed to every click listener this model
     * creates.
     */
    public AdvertListener listener;

    /**
     * Setters return this so calls can be chained on one model.
     */
    public final AdvertSubscriptionModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final AdvertSubscriptionModel advert(AdvertEntity advert) {
        p();
        this.advert = advert;
        return this;
    }

    public final AdvertSubscriptionModel listener(AdvertListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    public final AdvertSubscriptionModel showTopDivider(boolean showTopDivider) {
        p();
        this.showTopDivider = showTopDivider;
        return this;
    }

    public final AdvertSubscriptionModel showBottomDivider(boolean showBottomDivider) {
        p();
        this.showBottomDivider = showBottomDivider;
        return this;
    }

    @Override
    public final void handlePostBind(Object obj, int p) {
        SubscriptionHolder object = (SubscriptionHolder)obj;
        t(p, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int p) {
        SubscriptionHolder object = (SubscriptionHolder)obj;
        t(p, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object obj) {
        bindHolder((SubscriptionHolder) obj);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((!(o instanceof AdvertSubscriptionModel))) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertSubscriptionModel that = (AdvertSubscriptionModel)o;
        that.getClass();
        // The advert is compared with its own equals, so a change in the advert's data makes the
        // models unequal and Epoxy rebinds the row.
        if ((this.advert != null ? (!this.advert.equals(that.advert)) : (that.advert != null))) {
            return false;
        }
        if (this.showTopDivider != that.showTopDivider) {
            return false;
        }
        if (this.showBottomDivider != that.showBottomDivider) {
            return false;
        }
        // The listener is compared only for null-ness. Two models whose listeners are different
        // non-null objects still count as equal, so a listener change alone does not make Epoxy
        // rebind the row.
        if (((this.listener == null ? true : false) != (that.listener == null ? true : false))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int t = super.hashCode();
        t = ((t * 28629151) + (this.advert != null ? this.advert.hashCode() : (0)));
        t = ((t * 31) + (this.showTopDivider ? 1 : 0));
        t = ((t * 31) + (this.showBottomDivider ? 1 : 0));
        // Mirrors equals: the listener adds only 1 or 0, never its own hash.
        t = ((t * 31) + (this.listener != null ? 1 : 0));
        return t;
    }

    @Override
    public final int i() {
        return R.layout.view_subscription_holder;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object obj) {
        SubscriptionHolder object = (SubscriptionHolder) obj;
    }

    @Override
    public final String toString() {
        return "AdvertSubscriptionModel_{advert=" + this.advert + ", showTopDivider=" + this.showTopDivider + ", showBottomDivider=" + this.showBottomDivider + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder obj) {
        bindHolder((SubscriptionHolder) obj);
    }

    /**
     * Creates the holder type that bindHolder and both bind entry points cast to; any other holder
     * would fail those casts.
     */
    @Override
    public final BaseViewHolder v() {
        return new SubscriptionHolder();
    }

    /**
     * Throws an uninitialized-property exception if advert or listener was never set.
     */
    public final void bindHolder(SubscriptionHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdvertEntity advert = this.advert;
        if (advert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advert");
            throw null;
        }
        boolean showTopDivider = this.showTopDivider;
        boolean showBottomDivider = this.showBottomDivider;
        AdvertListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        // A tap anywhere on the row opens the advert (action 0); this is set again on every bind.
        holder.getItemView().setOnClickListener(new AdvertSubscriptionClickListener(listener, advert, 0));
        // Left, right and bottom padding are kept from the view; only the top padding changes. It
        // is 0 when the top divider shows, 20dp with only the bottom divider and 16dp with
        // neither. Example: top false and bottom true take the third branch, which hides the top
        // divider and uses bg_grey100_top_4.
        if ((showTopDivider && showBottomDivider)) {
            ViewHelpers.show(holder.getTopDivider());
            ViewHelpers.show(holder.getBottomDivider());
            holder.getSubscriptionLayout().setBackground(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.bg_grey100));
            holder.getContainerLayout().setPadding(holder.getContainerLayout().getPaddingLeft(), 0, holder.getContainerLayout().getPaddingRight(), holder.getContainerLayout().getPaddingBottom());
        }
        else if (showTopDivider) {
            ViewHelpers.show(holder.getTopDivider());
            ViewHelpers.hide(holder.getBottomDivider());
            holder.getSubscriptionLayout().setBackground(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.bg_grey100_bottom_4));
            holder.getContainerLayout().setPadding(holder.getContainerLayout().getPaddingLeft(), 0, holder.getContainerLayout().getPaddingRight(), holder.getContainerLayout().getPaddingBottom());
        }
        else if (showBottomDivider) {
            ViewHelpers.show(holder.getBottomDivider());
            ViewHelpers.hide(holder.getTopDivider());
            holder.getSubscriptionLayout().setBackground(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.bg_grey100_top_4));
            holder.getContainerLayout().setPadding(holder.getContainerLayout().getPaddingLeft(), DeviceIdHelper.dpToPixels(20f), holder.getContainerLayout().getPaddingRight(), holder.getContainerLayout().getPaddingBottom());
        }
        else {
            ViewHelpers.hide(holder.getBottomDivider());
            ViewHelpers.hide(holder.getTopDivider());
            holder.getSubscriptionLayout().setBackground(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.bg_grey100_4));
            holder.getContainerLayout().setPadding(holder.getContainerLayout().getPaddingLeft(), DeviceIdHelper.dpToPixels(16f), holder.getContainerLayout().getPaddingRight(), holder.getContainerLayout().getPaddingBottom());
        }
        AdvertSubscriptionEntity subscriptionEntity = advert.premiumSubscription;
        // Without a premium subscription the rest of the method is skipped, so the title, state,
        // payment and button views are not touched on this bind.
        if (subscriptionEntity != null) {
            ((TextView)holder.getSubscriptionTitleView()).setText(subscriptionEntity.title);
            // Each control is either shown with a listener or hidden with its listener cleared, so
            // a recycled holder never keeps a handler from another advert.
            if (subscriptionEntity.deleteAvailable) {
                ViewHelpers.show(holder.getSubscriptionDeleteButton());
                holder.getSubscriptionDeleteButton().setOnClickListener(new AdvertSubscriptionClickListener(listener, advert, 1));
            }
            else {
                ViewHelpers.hide(holder.getSubscriptionDeleteButton());
                holder.getSubscriptionDeleteButton().setOnClickListener(null);
            }
            AdvertSubscriptionState subscriptionState = subscriptionEntity.subscriptionState;
            // state icon and text colour follow the state's declaration order
            switch (subscriptionState.ordinal()) {
                case 3: {
                    holder.getSubscriptionStateIcon().setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_infinity));
                    holder.getSubscriptionStateView().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.green_a700));
                    break;
                }
                case 2: {
                    holder.getSubscriptionStateIcon().setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_check));
                    holder.getSubscriptionStateView().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.green_a700));
                    break;
                }
                case 1: {
                    holder.getSubscriptionStateIcon().setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_warning));
                    holder.getSubscriptionStateView().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.orange_700));
                    break;
                }
                case 0: {
                    holder.getSubscriptionStateIcon().setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_pause));
                    holder.getSubscriptionStateView().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_secondary));
                    break;
                }
            }
            holder.getSubscriptionStateView().setText(subscriptionEntity.stateText);
            ((TextView)holder.getSubscriptionPaymentView()).setText(subscriptionEntity.payment);
            ((TextView)holder.getSubscriptionPaymentPeriodView()).setText(subscriptionEntity.paymentPeriod);
            // When recurrent payment is available, the switch layout, its divider and the payment
            // information are shown together; otherwise all three are hidden. setChecked only
            // updates the switch and does not fire its OnClickListener, so binding sends no toggle
            // request.
            if (subscriptionEntity.recurrentAvailable) {
                ViewHelpers.show((View)holder.getRecurrentLayout());
                ViewHelpers.show((View)holder.getTopRecurrentDivider());
                ViewHelpers.show((View)holder.getSubscriptionPaymentInformationView());
                ((SwitchCompat)holder.getSubscriptionRecurrentButton()).setOnClickListener(new AdvertSubscriptionClickListener(listener, advert, 2));
                ((SwitchCompat)holder.getSubscriptionRecurrentButton()).setChecked(subscriptionEntity.isRecurrented);
            }
            else {
                ViewHelpers.hide((View)holder.getRecurrentLayout());
                ViewHelpers.hide((View)holder.getTopRecurrentDivider());
                ViewHelpers.hide((View)holder.getSubscriptionPaymentInformationView());
                ((SwitchCompat)holder.getSubscriptionRecurrentButton()).setOnClickListener(null);
            }
            // Only a PENDING subscription shows the pay button; its action 3 falls to the
            // listener's default branch and opens the payment screen.
            if (subscriptionState == AdvertSubscriptionState.PENDING) {
                ViewHelpers.show(holder.getSubscriptionPayButton());
                // A new listener is built on every bind, capturing the current listener and
                // advert.
                holder.getSubscriptionPayButton().setOnClickListener(new AdvertSubscriptionClickListener(listener, advert, 3));
            }
            else {
                ViewHelpers.hide(holder.getSubscriptionPayButton());
                holder.getSubscriptionPayButton().setOnClickListener(null);
            }
        }
    }
}
