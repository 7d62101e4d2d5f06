/*
 * Binds a VIN row from an advert entity. It always shows the row and writes the entity's label. It
 * then picks one of two looks and click handlers, depending on whether the label matches
 * AdvertDetails.alphanumericRegex. The progress flag toggles the loading indicator and is also
 * handed to the reveal click handler, together with listener. equals and hashCode count the
 * entity, the flag and only whether a listener is set, so swapping one listener for another does
 * not by itself make models differ.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import advert.AdvertDetails;
import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.advert.entity.AdvertEntity;
import by.dorrinix.ui.base.ViewHelpers;

public class AdvertVinModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Supplies the label; null shows an empty label in the reveal style.
     */
    public AdvertEntity advertEntity;
    /**
     * True shows vinProgress; it is also passed to the reveal click handler.
     */
    public boolean progress;
    /**
     * Used only by the reveal branch's click handler, and may be null.
     */
    public AdvertCallback listener;

    // Fails if the model was mutated after it had been added to the controller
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
     * Delegates to bind, as u does; both cast to VinHolder.
     */
    @Override
    public final void e(Object holder) {
        bind((VinHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvertVinModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertVinModel that = (AdvertVinModel) o;
        if (advertEntity != null ? !advertEntity.equals(that.advertEntity) : that.advertEntity != null) {
            return false;
        }
        if (progress != that.progress) {
            return false;
        }
        // Listeners compare by presence only, so two different non-null callbacks count as equal.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = (result + (advertEntity != null ? advertEntity.hashCode() : 0)) * 31 + (progress ? 1 : 0);
        // Mirrors equals: the listener adds 1 or 0, never its own hash.
        return result * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_advert_vin;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "AdvertVinModel_{advertEntity=" + advertEntity + ", progress=" + progress + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((VinHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new VinHolder();
    }

    /**
     * Reads the fields once and shows llVin. Each branch then sets the background, text colour,
     * text, action icon and click listener together, so a reused holder never keeps values from
     * the other branch.
     */
    public final void bind(VinHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        AdvertEntity entity = advertEntity;
        boolean advertVinLoading = progress;
        AdvertCallback advertCallback = listener;
        LinearLayout llVin = holder.getLlVin();
        ViewHelpers.show(llVin);
        String label;
        if (entity != null) {
            label = entity.getLabel();
        } else {
            label = "";
        }


        // A matching VIN gets the copy action, anything else the reveal action
        String vinLabel;
        // The length check runs before the regex, so an empty label takes the reveal branch, like
        // a null entity. Example: a non-empty matching label gets bg_vin_disabled, black text and
        // the copy icon.
        if (entity != null && (vinLabel = entity.getLabel()).length() != 0 && AdvertDetails.alphanumericRegex.matches(vinLabel)) {
            holder.getViewVinBg().setBackgroundResource(R.drawable.bg_vin_disabled);
            holder.getTvVin().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_primary));
            holder.getTvVin().setText(label);
            holder.getBtnVinAction().setImageResource(R.drawable.ic_vin_copy);
            // The click handler receives the holder and the label that is shown.
            holder.getViewVinBg().setOnClickListener(new ViewClickListener(holder, label, 1));
        } else {
            holder.getViewVinBg().setBackgroundResource(R.drawable.bg_vin_enabled);
            holder.getTvVin().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.clear_blue));
            holder.getTvVin().setText(label);
            holder.getBtnVinAction().setImageResource(R.drawable.ic_vin_eye);
            // The callback and the loading flag are captured at bind time, so a later change to
            // either takes effect only after a rebind.
            holder.getViewVinBg().setOnClickListener(new ActivityClickListener(advertCallback, advertVinLoading));
        }

        // Progress visibility is set after the branch and apart from it, so either style can show
        // the loader.
        if (advertVinLoading) {
            ViewHelpers.show(holder.getVinProgress());
        } else {
            ViewHelpers.hide(holder.getVinProgress());
        }
    }
}
