/*
 * Epoxy model for the row that holds the open and edit buttons under a user's advert. The advert
 * and listener are set through the chained builder methods. Both must be set before binding,
 * because bindViews throws an uninitialized-property exception for either one left null. Binding
 * shows both buttons and attaches a fresh AdvertActionClickListener to each, with action 0 for the
 * open button and 1 for the edit button.
 */
package by.dorrinix.ab.epoxy_holders.user_advert_action;

import android.view.View;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import app.advert.entity.AdvertEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import by.dorrinix.ui.base.ViewHelpers;

public final class AdvertCloseUserActionModel extends w implements GeneratedModel {
    public AdvertActionListener listener;
    public AdvertEntity advert;

    public final AdvertCloseUserActionModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final AdvertCloseUserActionModel advert(AdvertEntity advert) {
        p();
        this.advert = advert;
        return this;
    }

    public final AdvertCloseUserActionModel listener(AdvertActionListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        UserAdvertActionHolder holder = (UserAdvertActionHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        UserAdvertActionHolder holder = (UserAdvertActionHolder) obj;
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

    /**
     * Does nothing beyond the cast, so a holder that is not a UserAdvertActionHolder still throws
     * ClassCastException here.
     */
    @Override
    public final void s(Object obj) {
        UserAdvertActionHolder holder = (UserAdvertActionHolder) obj;
    }

    @Override
    public final void e(Object obj) {
        bindViews((UserAdvertActionHolder) obj);
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindViews((UserAdvertActionHolder) baseViewHolder);
    }

    /**
     * Creates the holder type that every other override casts to; any other type here would make
     * those casts fail.
     */
    @Override
    public final BaseViewHolder v() {
        return new UserAdvertActionHolder();
    }

    @Override
    public final int i() {
        return R.layout.view_close_user_action_holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdvertCloseUserActionModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AdvertCloseUserActionModel model = (AdvertCloseUserActionModel) obj;
        // Listeners are compared only by whether they are null, never by identity or equals. A
        // model rebuilt with a different listener instance therefore still equals the old one.
        if ((listener == null) != (model.listener == null)) {
            return false;
        }
        if (advert != null ? !advert.equals(model.advert) : model.advert != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int hash = super.hashCode() * 28629151;
        // Example: a super hash of 1, a set listener and an advert hash of 7 give 31 × (28629151 +
        // 1) + 7 = 887503719. Larger values wrap around in int arithmetic.
        hash = 31 * (hash + (listener != null ? 1 : 0));
        hash = hash + (advert != null ? advert.hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        return "AdvertCloseUserActionModel_{listener=" + listener + ", advert=" + advert + "}" + super.toString();
    }

    /**
     * Both e and u cast their holder and funnel here. The null checks come first, so an unset
     * advert or listener fails before any view is touched.
     */
    public final void bindViews(UserAdvertActionHolder userAdvertActionHolder) {
        Intrinsics.checkNotNullParameter(userAdvertActionHolder, "holder");
        AdvertEntity advert = this.advert;
        if (advert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advert");
            throw null;
        }
        AdvertActionListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        View openAdvertButton = userAdvertActionHolder.getOpenAdvertButton();
        ViewHelpers.show(openAdvertButton);
        // A new click listener is built on every bind, so a reused view never keeps the advert
        // from an earlier bind.
        openAdvertButton
                .setOnClickListener(new AdvertActionClickListener(listener, advert, 0));
        View editAdvertButton = userAdvertActionHolder.getEditAdvertButton();
        ViewHelpers.show(editAdvertButton);
        editAdvertButton
                .setOnClickListener(new AdvertActionClickListener(listener, advert, 1));
    }
}
