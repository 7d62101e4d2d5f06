/*
 * Epoxy model for the row under a user's advert that shows the up controls, a countdown and a more
 * button. The advert and menu listener come from the chained builder methods and must both be set
 * before binding. Binding passes the advert and listener to UserAdvertUpHolder. It then picks
 * either a greyed, non-clickable up state when a next up is already scheduled, or the holder's own
 * up views otherwise. The more button is shown unless all three permissions are forbidden. The
 * override pairs q/r and w/x start and cancel the holder's countdown.
 */
package by.dorrinix.ab.epoxy_holders.user_advert_action;

import android.view.View;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.MultiActionClickListener;
import by.dorrinix.ab.repository.model.UserAdvertPermissions;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertUserEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.core.content.ContextCompat;
import app.util.DelayedRepeater;
import by.dorrinix.ui.base.ViewHelpers;

public final class AdvertUserActionModel extends w implements GeneratedModel {
    public AdvertEntity advert;
    public AdvertMenuListener listener;

    public final AdvertUserActionModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final AdvertUserActionModel advert(AdvertEntity advert) {
        p();
        this.advert = advert;
        return this;
    }

    public final AdvertUserActionModel listener(AdvertMenuListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        UserAdvertUpHolder holder = (UserAdvertUpHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        UserAdvertUpHolder holder = (UserAdvertUpHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final v_2 l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public final void s(Object obj) {
        UserAdvertUpHolder holder = (UserAdvertUpHolder) obj;
    }

    @Override
    public final void q(Object obj) {
        UserAdvertUpHolder holder = (UserAdvertUpHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.startCountdown();
    }

    @Override
    public final void r(Object obj) {
        UserAdvertUpHolder holder = (UserAdvertUpHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Cancelling first removes the repeater's pending runs from its own handler, so none stay
        // queued. It then clears the holder's reference. The null check covers a holder whose
        // countdown was never started or was already cleared.
        DelayedRepeater countdown = holder.getUpCountdown();
        if (countdown != null) {
            countdown.handler.removeCallbacks(countdown);
        }

        holder.setUpCountdown(null);
    }

    @Override
    public final void e(Object obj) {
        bindViews((UserAdvertUpHolder) obj);
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindViews((UserAdvertUpHolder) baseViewHolder);
    }

    /**
     * Creates the holder type that every other override casts to.
     */
    @Override
    public final BaseViewHolder v() {
        return new UserAdvertUpHolder();
    }

    @Override
    public final void w(BaseViewHolder baseHolder) {
        UserAdvertUpHolder holder = (UserAdvertUpHolder) baseHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.startCountdown();
    }

    @Override
    public final void x(BaseViewHolder baseHolder) {
        UserAdvertUpHolder holder = (UserAdvertUpHolder) baseHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Same cancellation as r, including the null check.
        DelayedRepeater countdown = holder.getUpCountdown();
        if (countdown != null) {
            countdown.handler.removeCallbacks(countdown);
        }

        holder.setUpCountdown(null);
    }

    @Override
    public final int i() {
        return R.layout.view_user_action_holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AdvertUserActionModel)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        } else {
            AdvertUserActionModel model = (AdvertUserActionModel) obj;
            // The advert is compared with equals, and null matches only null. The listener only
            // has to be present in both models or absent in both.
            if (advert != null) {
                if (!advert.equals(model.advert)) {
                    return false;
                }
            } else if (model.advert != null) {
                return false;
            }
            return (listener == null) == (model.listener == null);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        // 28629151 == 31^5
        hashCode = 28629151 * hashCode;
        int hashCode2 = advert != null ? advert.hashCode() : 0;
        // Example: a super hash of 1, an advert hash of 7 and a set listener give 31 × (28629151 +
        // 7) + 1 = 887503899. Unlike the close model, the listener bit is added after the
        // multiply.
        return 31 * (hashCode + hashCode2) + (listener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AdvertUserActionModel_{advert=" + this.advert + ", listener=" + this.listener + "}" + super.toString();
    }

    /**
     * Both e and u cast their holder and funnel here. An unset advert or listener throws before
     * any view changes.
     */
    public final void bindViews(UserAdvertUpHolder userAdvertUpHolder) {
        Intrinsics.checkNotNullParameter(userAdvertUpHolder, "holder");
        AdvertEntity advert = this.advert;
        if (advert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advert");
            throw null;
        }
        AdvertMenuListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        // The holder gets the advert and listener first. The branch below then either overrides
        // the up views or lets updateUpViews draw them.
        userAdvertUpHolder.setAdvert(advert);
        userAdvertUpHolder.setUpState(listener);
        AdvertUserEntity userEntity = advert.userEntity;
        // A non-null nextUp greys the container and swaps the orange icon for the grey icon and
        // the auto-up view. Clearing the click listener makes a tap on the container do nothing.
        if (userEntity != null && userEntity.nextUp != null) {
            userAdvertUpHolder.getUpContainer().setBackground(
                    ContextCompat.getDrawable(ViewHelpers.contextOf(userAdvertUpHolder), R.drawable.bg_grey50_3));

            ViewHelpers.hide(userAdvertUpHolder.getUpIconOrange());
            ViewHelpers.show(userAdvertUpHolder.getUpIconGrey());
            ViewHelpers.show(userAdvertUpHolder.getAutoUpView());
            userAdvertUpHolder.getUpContainer().setOnClickListener(null);
        } else {
            userAdvertUpHolder.updateUpViews();
        }
        // The more button is hidden only when editing, opening and closing are all forbidden.
        boolean gone = false;
        if (userEntity != null) {
            UserAdvertPermissions permissions = userEntity.permissions;
            if (permissions != null) {
                Boolean forbidden = Boolean.FALSE;
                // Each check needs exactly Boolean.FALSE, so a null value counts as allowed. For
                // example, edit=false, open=null, close=false keeps the button visible. A null
                // userEntity or null permissions also keeps it visible.
                if (Intrinsics.areEqual(permissions.getEdit(), forbidden)
                        && Intrinsics.areEqual(permissions.getOpen(), forbidden)
                        && Intrinsics.areEqual(permissions.getClose(), forbidden))
                    gone = true;
            }
        }

        if (gone) {
            ViewHelpers.hide(userAdvertUpHolder.getMoreButton());
        } else {
            ViewHelpers.show(userAdvertUpHolder.getMoreButton());
            // The more button's listener receives the holder, the advert, the menu listener and
            // code 5.
            userAdvertUpHolder.getMoreButton().setOnClickListener(new MultiActionClickListener(userAdvertUpHolder, advert, listener, 5));
        }

        // Binding starts the countdown only while isShown() is true; q and w also start it.
        if (isShown()) {
            userAdvertUpHolder.startCountdown();
        }
    }

}
