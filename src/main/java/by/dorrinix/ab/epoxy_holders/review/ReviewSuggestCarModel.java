/*
 * Epoxy model for a suggested-car card in the review form. It loads the car photo with Glide,
 * builds a one-line description from the SuggestCar fields, and wires the apply button to an
 * AdvertClickDispatcher that holds the ReviewFormListener. suggestCar and each of its fields may
 * be null. A missing image gives a null URL, and a missing text or year appears as "null" in the
 * description. equals and hashCode cover suggestCar by value and listener only by whether it is
 * set.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.abtest.util.FormatUtils;
import by.dorrinix.ui.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.review.ReviewFormListener;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewSuggestCarModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * May be null; bindHolder checks it before each field access.
     */
    public SuggestCar suggestCar;
    public ReviewFormListener listener;

    @Override
    public final void handlePostBind(Object object, int position) {
        CarHolder holder = (CarHolder) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        CarHolder holder = (CarHolder) object;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object object) {
        bindHolder((CarHolder) object);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewSuggestCarModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewSuggestCarModel model = (ReviewSuggestCarModel) o;
        model.getClass();
        SuggestCar suggestCar = this.suggestCar;
        if (suggestCar != null ? !suggestCar.equals(model.suggestCar) : model.suggestCar != null) {
            return false;
        }
        // listener counts only by whether it is set, matching hashCode.
        return (listener == null ? 1 : 0) == (model.listener == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        SuggestCar suggestCar = this.suggestCar;
        return (hashCode + (suggestCar != null ? suggestCar.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_suggest_car;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object object) {
        CarHolder holder = (CarHolder) object;
    }

    @Override
    public final String toString() {
        return "ReviewSuggestCarModel_{suggestCar=" + suggestCar + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((CarHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        // A fresh CarHolder for each created view.
        return new CarHolder();
    }

    public final void bindHolder(CarHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SuggestCar suggestCar = this.suggestCar;
        ReviewFormListener listener = this.listener;
        Context context = ViewHelpers.contextOf(holder);
        // The request manager is obtained from the holder's context.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        AdvertImage carImage;
        String imageUrl;
        // A null suggestCar or carImage leaves the URL null, and that null is still passed to
        // load.
        if (suggestCar != null && (carImage = suggestCar.carImage) != null) {
            imageUrl = carImage.getPx800Url();
        } else {
            imageUrl = null;
        }
        // The background_image colour is used as the placeholder for the request.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) requestManager.load(imageUrl).placeholder(R.color.background_image);
        request.into((ImageView) holder.getCarImage());
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append(Object) writes "null" for a missing value. For example, text "Audi
        // A4" and year 2015 give "Audi A4, 2015", while a null year gives "Audi A4, null".
        sb.append(suggestCar != null ? suggestCar.carText : null);
        sb.append(", ");
        sb.append(suggestCar != null ? suggestCar.carYear : null);
        // Capacity is appended only when present, after a space, and is formatted by
        // FormatUtils.formatDouble into the suggest_car_engine_capacity string. The finished text
        // is then inserted into the suggest_car_text template.
        if ((suggestCar != null ? suggestCar.carCapacity : null) != null) {
            sb.append(' ');
            sb.append(ViewHelpers.contextOf(holder)
                    .getString(R.string.suggest_car_engine_capacity, FormatUtils.formatDouble(suggestCar.carCapacity, false, null)));
        }
        ((TextView) holder.getCarText())
                .setText(ViewHelpers.contextOf(holder).getString(R.string.suggest_car_text, sb.toString()));
        ((Button) holder.getCarApply()).setOnClickListener(new AdvertClickDispatcher(listener, 4));
    }
}
