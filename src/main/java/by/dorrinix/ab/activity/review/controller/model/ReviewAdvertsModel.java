/*
 * Epoxy model for the adverts block of a review page: it inflates view_review_adverts, creates a
 * ReviewAdvertsHolder and binds a ReviewAdvertsData to it. Bind wires the header click and writes
 * a heading made of a plural-aware adverts count and the car name. It then gives the holder's
 * nested controller the listener and the adverts list. Equality compares the data by value and
 * checks the listener only for presence.
 */
package by.dorrinix.ab.activity.review.controller.model;

import android.content.Context;

import app.advert.entity.ReviewAdvertsEntity;
import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.ClickDispatcher;
import by.dorrinix.ab.activity.review.controller.ReviewAdvertsController;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.util.PluralFormatter;

import java.util.List;
import by.dorrinix.ui.base.ViewHelpers;

public class ReviewAdvertsModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Required: bind throws if it is null, though its entity part may be null.
     */
    public ReviewAdvertsData data;
    /**
     * Not checked; it goes to the header click and to the nested controller as is.
     */
    public ReviewAdvertsListener listener;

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
        bind((ReviewAdvertsHolder) holder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReviewAdvertsModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        ReviewAdvertsModel model = (ReviewAdvertsModel) other;
        ReviewAdvertsData data = this.data;
        if (data != null ? !data.equals(model.data) : model.data != null) {
            return false;
        }
        // A different listener instance alone does not make two models unequal.
        return (listener == null) == (model.listener == null);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode() * 28629151;
        ReviewAdvertsData data = this.data;
        // For example, super hash 0, null data and a set listener give 1.
        return (hash + (data != null ? data.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_adverts;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // Nothing to release when the holder is unbound.
    }

    @Override
    public final String toString() {
        return "ReviewAdvertsModel_{data=" + data + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewAdvertsHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewAdvertsHolder();
    }

    public final void bind(ReviewAdvertsHolder holder) {
        ReviewAdvertsData data = this.data;
        if (data == null) {
            // Kotlin's uninitialized-property exception is thrown here, before the holder is
            // changed.
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        ReviewAdvertsListener listener = this.listener;
        holder.getAdvertsHeader().setOnClickListener(new ClickDispatcher(listener, 19));
        StringBuilder stringBuilder = new StringBuilder();
        Context context = ViewHelpers.contextOf(holder);
        // A null entity counts as zero adverts below, both in the count text and in the list.
        ReviewAdvertsEntity advertsEntity = data.advertsEntity;
        // Plural form of the adverts count, followed by the car name.
        StringBuilder countText = stringBuilder.append(PluralFormatter.formatPluralDefault(context, advertsEntity != null ? advertsEntity.total : 0,
                R.string.review_adverts_model_one, R.string.review_adverts_model_two,
                R.string.review_adverts_model_five, R.string.review_adverts_model_zero, null, 64));
        // The count text and the car name are joined by a single space.
        StringBuilder text = countText.append(' ').append(data.carName);
        holder.getReviewAdvertsCarModel().setText(text.toString());
        // The nested controller may be missing; then neither the listener nor the adverts are
        // passed on.
        ReviewAdvertsController controller = holder.getController();
        if (controller != null) {
            controller.setListener(listener);
        }
        // The controller is read from the holder a second time, and the listener is set on it
        // before the list.
        ReviewAdvertsController advertsController = holder.getController();
        if (advertsController != null) {
            List adverts;
            // A missing entity or list becomes Kotlin's EmptyList, so the controller always
            // receives a non-null list.
            if (advertsEntity == null || (adverts = advertsEntity.adverts) == null) {
                adverts = EmptyList.INSTANCE;
            }
            advertsController.setAdverts(adverts);
        }
    }
}
