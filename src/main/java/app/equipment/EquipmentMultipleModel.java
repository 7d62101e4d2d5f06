/*
 * Shows an EquipmentMultiple in the list as a spinner-style button. The title becomes the button
 * hint, and the names of the selected entries, joined by commas, become the placeholder text. A
 * row click goes through the shared ViewClickListener, carrying the item and listener read at bind
 * time. The item and listener are set by writing the public fields directly, since this model has
 * no setters. Equality and hashing compare the item by value and check the listener only for
 * presence.
 */
package app.equipment;

import android.text.TextUtils;

import collections.CollectionUtils;
import kotlin.reflect.KProperty;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.widget.MaterialSpinnerButton;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class EquipmentMultipleModel extends w implements GeneratedModel {
    public EquipmentMultiple equipmentMultiple;
    public EquipmentMultipleListener listener;

    public final void bindHolder(final EquipmentMultipleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EquipmentMultiple equipmentMultiple = this.equipmentMultiple;
        // equipmentMultiple must be set before binding. Otherwise Intrinsics.throwUninitializedPropertyAccessException runs, and if it returns,
        // throw null raises a NullPointerException.
        if (equipmentMultiple == null) {
            Intrinsics.throwUninitializedPropertyAccessException("equipmentMultiple");
            throw null;
        } else {
            final EquipmentMultipleListener listener = this.listener;
            KProperty spinnerProperty = EquipmentMultipleHolder.viewProperties[0];
            ViewLazyDelegate viewDelegate = holder.viewDelegate;
            MaterialSpinnerButton spinnerButton = (MaterialSpinnerButton) viewDelegate.getValue(holder, spinnerProperty);
            // A null title becomes an empty hint, so setButtonHint never receives null.
            String hint = equipmentMultiple.title;
            if (hint == null) {
                hint = "";
            }

            spinnerButton.setButtonHint(hint);
            Iterable selected = (Iterable)equipmentMultiple.selectedEquipmentList;
            // collectionSizeOrDefault only sets the starting capacity, and the list still grows to
            // hold every selected entry.
            ArrayList<String> names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(selected));

            // Each selected element is cast to Dictionary, and an element of any other type throws
            // ClassCastException here.
            for (Dictionary dictionary : (Iterable<Dictionary>) selected) {
                names.add(dictionary.getName());
            }

            // Example: selected names "ABS" and "ESP" give "ABS, ESP", and an empty selection
            // gives "".
            String joined = TextUtils.join(", ", names);
            Intrinsics.checkNotNullExpressionValue(joined, "join(...)");

            // An empty string hides the placeholder instead of showing blank text. This also
            // happens when the only selected entry has an empty name.
            if (joined.length() == 0) {
                MaterialSpinnerButton emptyButton = (MaterialSpinnerButton) viewDelegate.getValue(holder, EquipmentMultipleHolder.viewProperties[0]);
                emptyButton.hidePlaceholder();
            } else {
                MaterialSpinnerButton filledButton = (MaterialSpinnerButton) viewDelegate.getValue(holder, EquipmentMultipleHolder.viewProperties[0]);
                filledButton.showPlaceholder(joined);
            }

            // 15 selects this model's case in the shared click listener
            holder.getItemView().setOnClickListener(new ViewClickListener(listener, equipmentMultiple, 15));

        }
    }

    @Override
    public void handlePostBind(Object object, int position) {
        EquipmentMultipleHolder bindable = (EquipmentMultipleHolder)object;
        // Both bind hooks pass the position and a message naming the bind phase to t. The cast
        // throws ClassCastException for a holder of another type.
        this.t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        EquipmentMultipleHolder bindable = (EquipmentMultipleHolder)object;
        this.t(position, "The model was changed during the bind call.");
    }

    @Override
    public void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        this.d(epoxyController);
    }

    @Override
    public v_2 l(long id) {
        super.l(id);
        return (v_2)this;
    }

    @Override
    public void s(Object object) {
        EquipmentMultipleHolder holder = (EquipmentMultipleHolder)object;

    }

    @Override
    public int i() {
        return R.layout.section_multiple_view;
    }

    @Override
    public void e(Object object) {
        // e and u both delegate to bindHolder.
        bindHolder((EquipmentMultipleHolder) object);
    }

    public BaseViewHolder v() {
        return new EquipmentMultipleHolder();
    }

    @Override
    public void u(BaseViewHolder baseViewHolder) {
        EquipmentMultipleHolder holder = (EquipmentMultipleHolder) baseViewHolder;
        bindHolder(holder);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (obj instanceof EquipmentMultipleModel)) {
            if (super.equals(obj)) {
                EquipmentMultipleModel other = (EquipmentMultipleModel)obj;
                other.getClass();

                // Item comparison handles null: two null items are equal, while a null item and a
                // non-null item are not.
                if (this.equipmentMultiple != null ? !this.equipmentMultiple.equals(other.equipmentMultiple) : other.equipmentMultiple != null) {
                    return false;
                }
                else {
                    // Only whether a listener is present counts, matching the 1-or-0 term in
                    // hashCode.
                    return (this.listener == null) == (other.listener == null);
                }
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        int equipmentHash = 0;
        if (this.equipmentMultiple != null) {
            equipmentHash = this.equipmentMultiple.hashCode();
        }

        return (result + equipmentHash) * 31 + (this.listener != null ? 1 : 0);
    }

    public String toString() {
        return "EquipmentMultipleModel_{equipmentMultiple=" + this.equipmentMultiple + ", listener=" + this.listener + "}" + super.toString();
    }
}
