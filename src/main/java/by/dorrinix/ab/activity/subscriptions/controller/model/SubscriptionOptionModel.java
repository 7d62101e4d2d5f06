/*
 * Epoxy model for one option chip in a paid-feature list, bound to a StickerHolder that it creates
 * itself. Both bind entry points, e and u, pass the holder to bindHolder. bindHolder sets the
 * option name and a click listener, then styles the chip as selected or unselected. The pre-bind
 * and post-bind hooks pass the position and a message to t. equals and hashCode compare the
 * option, the selection and the flag, but only whether a listener is present.
 */
package by.dorrinix.ab.activity.subscriptions.controller.model;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;

import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import app.util.DeviceIdHelper;
import app.feature.entity.OptionEntity;
import app.feature.entity.SelectedOptionEntity;
import options.OptionListener;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public class SubscriptionOptionModel extends w implements GeneratedModel {

    /**
     * Must be set before binding; bindHolder throws when it is null.
     */
    public OptionEntity sticker;
    /**
     * Only its null-ness is read while binding: non-null draws the chip as selected.
     */
    public SelectedOptionEntity selectedSticker;
    /**
     * Used only for an unselected chip, to choose the dotted background when other options are
     * selected.
     */
    public boolean hasSelectedStickers;
    public OptionListener listener;

    @Override
    public final void handlePostBind(Object object, int position) {
        StickerHolder holder = (StickerHolder) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        StickerHolder holder = (StickerHolder) object;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object object) {
        bindHolder((StickerHolder) object);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof SubscriptionOptionModel)) return false;
        if (!super.equals(object)) return false;
        SubscriptionOptionModel other = (SubscriptionOptionModel) object;
        other.getClass();
        if (sticker != null ? !sticker.equals(other.sticker) : other.sticker != null) return false;
        if (selectedSticker != null ? !selectedSticker.equals(other.selectedSticker) : other.selectedSticker != null)
            return false;
        if (hasSelectedStickers != other.hasSelectedStickers) return false;
        // Only listener presence is compared, so two models differing just in non-null listeners
        // are equal.
        return (listener == null ? 1 : 0) == (other.listener == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        // Matches equals: the listener adds only 1 or 0, so swapping one listener for another
        // leaves the hash unchanged.
        int base = super.hashCode() * 28629151;
        int withSticker = (base + (sticker != null ? sticker.hashCode() : 0)) * 31;
        return ((withSticker + (selectedSticker != null ? selectedSticker.hashCode() : 0)) * 31 + (hasSelectedStickers ? 1 : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_premium_option;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        // Returning this keeps the concrete model type after super.l sets the id.
        return this;
    }

    @Override
    public final void s(Object object) {
        // Casts the holder and does nothing else.
        StickerHolder holder = (StickerHolder) object;
    }

    @Override
    public final String toString() {
        return "OptionModel_{sticker=" + sticker + ", selectedSticker=" + selectedSticker + ", hasSelectedStickers=" + hasSelectedStickers + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((StickerHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        return new StickerHolder();
    }

    public final void bindHolder(StickerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OptionEntity option = sticker;
        // A missing option throws instead of binding a chip with no text.
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sticker");
            throw null;
        }
        SelectedOptionEntity selected = selectedSticker;
        OptionListener optionListener = listener;
        boolean hasSelected = hasSelectedStickers;
        holder.getSticker().setText(option.name);
        // A click forwards the option to the listener, which may be null here.
        holder.getSticker().setOnClickListener(new ViewClickListener(optionListener, option, 9));
        // A selected chip shows a check icon with a 7dp gap, the option's own selectedColor
        // background, 8dp left padding and white text. An unselected chip shows no icon, 12dp left
        // padding and black text.
        if (selected != null) {
            holder.getSticker().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_white, 0, 0, 0);
            holder.getSticker().setCompoundDrawablePadding(DeviceIdHelper.dpToPixels(7f));
            holder.getSticker().setBackgroundResource(option.selectedColor);
            // Only the left padding changes; top, right and bottom are read back from the view so
            // they stay as they are.
            holder.getSticker().setPadding(DeviceIdHelper.dpToPixels(8f), holder.getSticker().getPaddingTop(), holder.getSticker().getPaddingRight(), holder.getSticker().getPaddingBottom());
            holder.getSticker().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.white_primary));
        } else {
            holder.getSticker().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            // For example, with one other option selected an unselected chip gets bg_options_dots,
            // and with none selected it gets bg_options.
            holder.getSticker().setBackgroundResource(hasSelected ? R.drawable.bg_options_dots : R.drawable.bg_options);
            holder.getSticker().setPadding(DeviceIdHelper.dpToPixels(12f), holder.getSticker().getPaddingTop(), holder.getSticker().getPaddingRight(), holder.getSticker().getPaddingBottom());
            holder.getSticker().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_secondary));
        }
    }
}
