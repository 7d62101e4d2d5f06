/*
 * Epoxy model for one advert card: it inflates view_review_advert, creates a CarImageHolder and
 * binds a ReviewAdvertEntity to it. Bind makes the whole card clickable and resets the error and
 * progress views. It then starts a Glide load of the 800px photo with the holder as request
 * listener and fills in the name, specs and BYN price. Equality uses the entity value and checks
 * the listener only for presence.
 */
package by.dorrinix.ab.activity.review.controller.model;

import app.advert.entity.ReviewAdvertEntity;
import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ab.repository.model.AdvertPrice;
import by.dorrinix.ab.repository.model.AdvertPrices;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.price.PriceFormatter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public class ReviewAdvertModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Required: bind throws if it is null.
     */
    public ReviewAdvertEntity advertEntity;
    /**
     * Not checked in bind; it is passed to the card's click listener even when null.
     */
    public ReviewAdvertListener listener;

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
        bind((CarImageHolder) holder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReviewAdvertModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        ReviewAdvertModel model = (ReviewAdvertModel) other;
        ReviewAdvertEntity advertEntity = this.advertEntity;
        if (advertEntity != null ? !advertEntity.equals(model.advertEntity) : model.advertEntity != null) {
            return false;
        }
        return (listener == null) == (model.listener == null);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode() * 28629151;
        ReviewAdvertEntity advertEntity = this.advertEntity;
        // Same scheme as the other models; for example, super hash 0, a null entity and no
        // listener give 0.
        return (hash + (advertEntity != null ? advertEntity.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_advert;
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
        return "ReviewAdvertModel_{advertEntity=" + advertEntity + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((CarImageHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new CarImageHolder();
    }

    public final void bind(CarImageHolder holder) {
        ReviewAdvertEntity advertEntity = this.advertEntity;
        // Kotlin's uninitialized-property exception is raised here, before anything on the holder
        // changes.
        if (advertEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advertEntity");
            throw null;
        }
        ReviewAdvertListener listener = this.listener;
        // The click goes on the whole item view, not just the image, and carries the entity.
        holder.getItemView().setOnClickListener(new ViewClickListener(listener, advertEntity, 6));
        // The card is reset to a loading state on every bind, because a reused holder may still
        // show the previous load's state.
        ViewHelpers.hide(holder.getImageErrorView());
        ViewHelpers.show(holder.getProgressImageView());
        AdvertImage image = advertEntity.photo;
        // A missing photo yields a null URL, and the load below is still started. The holder
        // itself is the request listener, so it receives the load result.
        String imageUrl = image != null ? image.getPx800Url() : null;
        ((RequestBuilder) ((RequestBuilder) Glide.with(holder.getCarImage()).load(imageUrl)
                .centerCrop()).placeholder(R.color.background_image)).listener(holder).into(holder.getCarImage());
        holder.getCarName().setText(advertEntity.carTitle);
        holder.getCarInfo().setText(advertEntity.specs);
        AdvertPrices advertPrices = advertEntity.prices;
        // Cleared first so that a reused view never keeps the price of a previous advert.
        holder.getCarPrice().setText("");
        if (advertPrices != null) {
            Map prices = advertPrices.prices;
            if (prices != null) {
                // Only the BYN entry of the currency map is used and other currencies are ignored;
                // the cast is needed because the map is raw.
                AdvertPrice price = (AdvertPrice) prices.get("BYN");
                // With no prices object, no map or no BYN entry, the price view stays empty.
                if (price != null) {
                    holder.getCarPrice().setText(PriceFormatter.format(ViewHelpers.contextOf(holder), price));
                }
            }
        }
    }
}
