/*
 * Describes one option row in the car list and binds it into a GenerationRowHolder with the
 * view_option layout. The row's OptionType ordinal picks its title and which part of the
 * AdvertsOptionCar entry it shows: the manufacturer name, the model name or the joined generation
 * names. bind wires the remove control and, when the row is enabled, a tap on the whole row to
 * OptionClickListener. It passes the stored position so the click handler finds the same entry in
 * the presenter's list.
 */
package by.dorrinix.adverts.fragment.option_car;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ui.base.BaseViewHolder;

import advert.AdvertsOptionCar;
import androidx.core.content.ContextCompat;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import by.dorrinix.ui.base.ViewHelpers;

public class OrderCarItemModel extends w implements GeneratedModel {
    /**
     * Must be set before binding; bind throws an uninitialized-property error when it is null.
     */
    public AdvertsOptionCar entity;

    public OptionType type;

    /**
     * Index of this row's entry in the presenter's list; OptionClickListener reads and replaces
     * the entry at this index.
     */
    public int position;

    /**
     * Only whether it is null takes part in equals and hashCode, so swapping one listener for
     * another does not make the model differ.
     */
    public OptionCarListener listener;

    @Override
    public final void handlePostBind(Object o, int i) {
        GenerationRowHolder holder = (GenerationRowHolder) o;
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object o, int i) {
        GenerationRowHolder holder = (GenerationRowHolder) o;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object o) {
        // e and u both go through bind, so both paths show the same row.
        this.bind((GenerationRowHolder) o);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderCarItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OrderCarItemModel that = (OrderCarItemModel) o;
        if (entity != null ? !entity.equals(that.entity) : that.entity != null) {
            return false;
        }
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power; each later term is folded in with a multiply by 31,
        // and the listener adds just 1 or 0.
        int result = super.hashCode() * 28629151;
        result = (result + (entity != null ? entity.hashCode() : 0)) * 31;
        return ((result + (type != null ? type.hashCode() : 0)) * 31 + position) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_option;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object o) {
        GenerationRowHolder holder = (GenerationRowHolder) o;
    }

    @Override
    public final String toString() {
        return "OrderCarItemModel_{entity=" + entity + ", type=" + type + ", position=" + position + ", listener=" + listener + "}"
                + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        this.bind((GenerationRowHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new GenerationRowHolder();
    }

    public final void bind(GenerationRowHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdvertsOptionCar entity = this.entity;
        // entity, listener and type must all be set; each missing one throws with its field name.
        if (entity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("entity");
            throw null;
        }
        OptionCarListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        OptionType type = this.type;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }
        int position = this.position;
        // Only ordinals 0 to 2 get a title, and the second switch throws
        // NoWhenBranchMatchedException for any other, so a new OptionType value needs a branch in
        // both.
        switch (type.ordinal()) {
            case 0:
                holder.getTitleView().setText(R.string.label_adverts_car_manufacturer);
                break;
            case 1:
                holder.getTitleView().setText(R.string.label_adverts_car_model);
                break;
            case 2:
                holder.getTitleView().setText(R.string.label_adverts_car_generation);
                break;
            default:
                break;
        }
        Dictionary manufacturer = entity.manufacturer;
        boolean clickable;
        switch (type.ordinal()) {
            case 0: {
                String name;
                // The name shows with the remove control only when it is non-empty; a null or
                // empty name hides both. The manufacturer row is always clickable.
                if (manufacturer != null && (name = manufacturer.getName()) != null && name.length() > 0) {
                    holder.getContentView().setText(name);
                    ViewHelpers.show(holder.getContentView());
                    ViewHelpers.show(holder.getRemoveView());
                } else {
                    ViewHelpers.hide(holder.getContentView());
                    ViewHelpers.hide(holder.getRemoveView());
                }
                holder.getTitleView().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.text_primary));
                clickable = true;
                break;
            }
            case 1: {
                ModelDetails modelDetails = entity.models;
                String name2;
                if (modelDetails != null && (name2 = modelDetails.getName()) != null && name2.length() > 0) {
                    holder.getContentView().setText(name2);
                    ViewHelpers.show(holder.getContentView());
                    ViewHelpers.show(holder.getRemoveView());
                } else {
                    ViewHelpers.hide(holder.getContentView());
                    ViewHelpers.hide(holder.getRemoveView());
                }
                // Модель доступна только после выбора марки.
                boolean z = (manufacturer != null ? manufacturer.getName() : null) == null;
                holder.getTitleView()
                        .setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), z ? R.color.text_secondary : R.color.text_primary));
                // This tests only for a null name, so an empty manufacturer name still enables the
                // model row, while case 0 hides an empty name.
                clickable = !z;
                break;
            }
            case 2: {
                ModelDetails modelDetails = entity.models;
                List generations = entity.generations;
                // The generations list must not be null here. A non-empty list shows its entries
                // joined with ", ", with no length limit, through GenerationNameSelector.
                if (!((Collection) generations).isEmpty()) {
                    holder.getContentView().setText(CollectionsKt.joinToString((Iterable) generations, ", ", "", "", -1, "...", GenerationNameSelector.INSTANCE));
                    ViewHelpers.show(holder.getContentView());
                    ViewHelpers.show(holder.getRemoveView());
                } else {
                    ViewHelpers.hide(holder.getContentView());
                    ViewHelpers.hide(holder.getRemoveView());
                }
                // Поколения доступны только после выбора модели.
                boolean z = modelDetails == null;
                holder.getTitleView()
                        .setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), z ? R.color.text_secondary : R.color.text_primary));
                // The generation row is enabled once entity.models is set, whether or not any
                // generations are chosen.
                clickable = !z;
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        // The remove control always gets action 0, which clears this row whatever its enabled
        // state.
        holder.getRemoveView().setOnClickListener(new OptionClickListener(listener, position, type, 0));
        if (clickable) {
            holder.getItemView().setOnClickListener(new OptionClickListener(listener, position, type, 1));
        } else {
            // Clearing matters because holders are reused: a holder bound earlier as clickable
            // would otherwise keep opening the picker.
            holder.getItemView().setOnClickListener(null);
        }
    }
}
