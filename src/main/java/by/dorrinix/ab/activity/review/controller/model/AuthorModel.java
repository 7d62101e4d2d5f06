/*
 * Binds one review author into a row that shows an avatar, an online marker, a name, an owned-car
 * line and a tap target. bind fills a ReviewUserHolder from carAuthor and attaches a click handler
 * built from listener. The overrides that take a holder cast it to ReviewUserHolder and call bind.
 * equals and hashCode compare the author by value but the listener only by whether it is null.
 */
package by.dorrinix.ab.activity.review.controller.model;

import android.view.View;

import author.CarAuthor;
import app.ui.LetterAvatarDrawable;
import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ui.base.BaseViewHolder;
import review.decor.ReviewEpoxyModel;
import by.dorrinix.abtest.util.Locales;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public class AuthorModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    public CarAuthor carAuthor;

    public ReviewEpoxyModel listener;

    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        bind((ReviewUserHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthorModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AuthorModel that = (AuthorModel) o;
        if (carAuthor != null ? !carAuthor.equals(that.carAuthor) : that.carAuthor != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // Matches equals, so the listener adds only 1 or 0. For example, with a zero base hash, no
        // author and a listener present, the result is (0 + 0) * 31 + 1 = 1.
        int result = super.hashCode() * 28629151;
        return (result + (carAuthor != null ? carAuthor.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_author;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // Nothing to release when the view is unbound.
    }

    @Override
    public final String toString() {
        return "AuthorModel_{carAuthor=" + carAuthor + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewUserHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewUserHolder();
    }

    public final void bind(ReviewUserHolder holder) {
        if (carAuthor != null) {
            // A missing userId falls back to 0 for the letter avatar.
            long id = carAuthor.userId != null ? carAuthor.userId : 0;
            char firstLetter;
            // A null or empty name uses a space instead, so first() is never called on an empty
            // string, which would throw.
            if (carAuthor.name != null && !carAuthor.name.isEmpty()) {
                firstLetter = kotlin.text.StringsKt.first(carAuthor.name);
            } else {
                firstLetter = ' ';
            }
            LetterAvatarDrawable drawable = new LetterAvatarDrawable(id, firstLetter);
            // The letter drawable is the placeholder while Glide loads avatar, and the loaded
            // image is circle-cropped into the same view.
            com.bumptech.glide.Glide.with(holder.getProfileImage()).load(carAuthor.avatar)
                    .centerInside()
                    .circleCrop()
                    .placeholder(drawable)
                    .into(holder.getProfileImage());
        }

        // Comparing with Boolean.TRUE treats a null isOnline as offline instead of failing on
        // unboxing.
        if (carAuthor != null && Intrinsics.areEqual(carAuthor.isOnline, Boolean.TRUE)) {
            ViewHelpers.show(holder.getProfileOnlineStatus());
        } else {
            ViewHelpers.hide(holder.getProfileOnlineStatus());
        }
        // Falls back to the unknown_user string only when there is no author or no name; an empty
        // name is shown as it is.
        holder.getProfileName().setText(carAuthor != null && carAuthor.name != null ? carAuthor.name : ViewHelpers.contextOf(holder).getString(R.string.unknown_user));
        // carOwned is lower-cased with the RU_BY locale before it goes into user_car_owned;
        // without an author or a carOwned value, the format argument is null.
        holder.getProfileCarOwned().setText(ViewHelpers.contextOf(holder).getString(R.string.user_car_owned, carAuthor != null && carAuthor.carOwned != null ? carAuthor.carOwned.toLowerCase(Locales.RU_BY) : null));
        // Each bind sets a new listener, which replaces the one left on the row by its previous
        // model.
        holder.getUserContainer().setOnClickListener(new ViewClickListener(carAuthor, listener, 4));
        // The arrow is hidden only when there is no author or the author id is zero.
        holder.getArrow().setVisibility(carAuthor != null && (carAuthor.userId == null || carAuthor.userId.longValue() != 0L) ? View.VISIBLE : View.GONE);
    }
}
