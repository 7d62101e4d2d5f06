/*
 * Builds a promotion prompt for one advert, using the view_promote_user_advert layout and an
 * AdvertPromotionHolder. The chained setters fill advertId, showCollapsed, listener and
 * advertsTotalCount, each calling p() first, and e and u both reach bindViews. bindViews switches
 * the holder between a collapsed state and an expanded state with the message and close button. In
 * both states it wires the two send-request buttons to AdvertIdClickListener, which calls
 * openPremiumForAdvert with advertId.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import by.dorrinix.ab.epoxy_holders.user_advert_action.AdvertActionListener;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.MultiActionClickListener;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import by.dorrinix.ui.base.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class PromoteUserAdvertModel extends w implements GeneratedModel {
    /**
     * Required by bindViews, and captured into every click listener that bindViews creates.
     */
    public String advertId;
    public boolean showCollapsed;
    /**
     * Required by bindViews. It must be a UserAdvertsFragment, because AdvertIdClickListener casts
     * it when a send-request button is clicked.
     */
    public AdvertActionListener listener;
    /**
     * Already text; bindViews passes it as the only format argument of
     * R.string.promote_advert_message.
     */
    public String advertsTotalCount;

    public final PromoteUserAdvertModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final PromoteUserAdvertModel advertId(String advertId) {
        p();
        this.advertId = advertId;
        return this;
    }

    public final PromoteUserAdvertModel showCollapsed(boolean showCollapsed) {
        p();
        this.showCollapsed = showCollapsed;
        return this;
    }

    public final PromoteUserAdvertModel advertsTotalCount(String advertsTotalCount) {
        p();
        this.advertsTotalCount = advertsTotalCount;
        return this;
    }

    public final PromoteUserAdvertModel listener(AdvertActionListener listener) {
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
    public final void e(Object holder) {
        bindViews((AdvertPromotionHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PromoteUserAdvertModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PromoteUserAdvertModel other = (PromoteUserAdvertModel) o;
        String advertId = this.advertId;
        if (advertId != null ? !advertId.equals(other.advertId) : other.advertId != null) {
            return false;
        }
        if (showCollapsed != other.showCollapsed) {
            return false;
        }
        // Only listener presence is compared here, while advertId and advertsTotalCount are
        // compared by value.
        if ((listener == null ? 1 : 0) != (other.listener == null ? 1 : 0)) {
            return false;
        }
        String advertsTotalCount = this.advertsTotalCount;
        if (advertsTotalCount != null ? !advertsTotalCount.equals(other.advertsTotalCount) : other.advertsTotalCount != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        String advertId = this.advertId;
        // For example, a null advertId, showCollapsed true, a listener set and a null count give
        // ((h * 28629151 * 31 + 1) * 31 + 1) * 31, where h is super.hashCode().
        int combined = (((result + (advertId != null ? advertId.hashCode() : 0)) * 31 + (showCollapsed ? 1 : 0)) * 31 + (listener != null ? 1 : 0)) * 31;
        String advertsTotalCount = this.advertsTotalCount;
        return combined + (advertsTotalCount != null ? advertsTotalCount.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_promote_user_advert;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * No holder state is reset here.
     */
    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "PromoteUserAdvertModel_{advertId=" + advertId + ", showCollapsed=" + showCollapsed + ", listener=" + listener
                + ", advertsTotalCount=" + advertsTotalCount + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindViews((AdvertPromotionHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new AdvertPromotionHolder();
    }

    public final void bindViews(AdvertPromotionHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // advertId and listener must be set. showCollapsed and advertsTotalCount can stay at their
        // defaults, false and null.
        String advertId = this.advertId;
        if (advertId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advertId");
            throw null;
        }
        boolean showCollapsed = this.showCollapsed;
        AdvertActionListener advertActionListener = this.listener;
        if (advertActionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        String advertsTotalCount = this.advertsTotalCount;
        // In the collapsed state, only the container and the collapsed button change; the message
        // view and the close button's listener are left untouched.
        if (showCollapsed) {
            ViewHelpers.hide(holder.getExpandedPromotionContainer());
            ViewHelpers.show(holder.getCollapseSendRequestButton());
        } else {
            // In the expanded state, the close button gets a MultiActionClickListener holding the
            // holder, listener and advertId, with 3 passed through.
            ViewHelpers.show(holder.getExpandedPromotionContainer());
            ViewHelpers.hide(holder.getCollapseSendRequestButton());
            // With a null count the message view is hidden.
            if (advertsTotalCount != null) {
                ViewHelpers.show(holder.getPromotionMessageView());
                holder.getPromotionMessageView().setText(ViewHelpers.contextOf(holder).getString(R.string.promote_advert_message, advertsTotalCount));
            } else {
                ViewHelpers.hide(holder.getPromotionMessageView());
            }
            ((View) holder.getClosePromotionButton()).setOnClickListener(new MultiActionClickListener(holder, advertActionListener, advertId, 3));
        }
        // Both send-request buttons are wired in either state, so the expanded button's listener
        // is set even while its container is hidden; classId 0 and 1 behave the same in
        // AdvertIdClickListener.
        holder.getCollapseSendRequestButton().setOnClickListener(new AdvertIdClickListener(advertActionListener, advertId, 0));
        ((View) holder.getExpandedSendRequestButton()).setOnClickListener(new AdvertIdClickListener(advertActionListener, advertId, 1));
    }
}
