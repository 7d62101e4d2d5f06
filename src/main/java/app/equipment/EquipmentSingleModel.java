/*
 * Shows an EquipmentSingle in the list inside a MaterialSpinner. Binding sets the hint, a "not
 * chosen" default entry from resources and the option names. It then restores the saved choice by
 * searching the options for the chosen id. Spinner picks come back as a name through an
 * EquipmentSingleSpinnerListener built from the item and listener read at bind time. Equality and
 * hashing compare the item by value and check the listener only for presence.
 */
package app.equipment;

import android.widget.AdapterView;

import collections.CollectionUtils;
import app.widget.StringCallback;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.widget.MaterialSpinner;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import by.dorrinix.ui.base.ViewHelpers;

public final class EquipmentSingleModel extends w implements GeneratedModel {
    public EquipmentSingle equipmentSingle;
    public EquipmentSingleListener listener;

    public final void bindHolder(EquipmentSingleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EquipmentSingle equipmentSingle = this.equipmentSingle;
        // equipmentSingle must be set before binding. Otherwise Intrinsics.throwUninitializedPropertyAccessException runs, and if it returns,
        // throw null raises a NullPointerException.
        if (equipmentSingle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("equipmentSingle");
            throw null;
        } else {
            EquipmentSingleListener listener = this.listener;

            // The content callback is removed before the spinner is refilled, and a new one is set
            // only at the end. So no callback from an earlier bind is attached during setHint,
            // setContents or setSelection.
            holder.spinner().setContentClickListener((StringCallback)null);
            MaterialSpinner hintSpinner = holder.spinner();
            String hint = equipmentSingle.title;
            // A null title becomes an empty hint.
            if (hint == null) {
                hint = "";
            }

            hintSpinner.setHint(hint);
            holder.spinner().setDefaultChoose(ViewHelpers.contextOf(holder).getString(R.string.not_chosen));
            MaterialSpinner contentsSpinner = holder.spinner();
            List equipmentList = equipmentSingle.equipmentList;
            Iterable options = (Iterable)equipmentList;
            ArrayList<String> names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(options));

            for (Dictionary dictionary : (Iterable<Dictionary>) options) {
                names.add(dictionary.getName());
            }

            // Names keep the option order, so each spinner position matches an equipmentList index
            // plus the default entry.
            contentsSpinner.setContents(names);
            // Linear search for the first option whose id equals the chosen option's id, and index
            // ends at -1 when none matches. If chosenEquipment is null the target id is null, so
            // only an option with a null id could match.
            Iterator iterator = equipmentList.iterator();
            int index = 0;

            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                String id = ((Dictionary)iterator.next()).getId();
                Dictionary chosen = equipmentSingle.chosenEquipment;
                if (Intrinsics.areEqual(id, chosen != null ? chosen.getId() : null)) {
                    break;
                }

                index++;
            }

            // When nothing matches, setSelection is skipped, and the spinner keeps whatever
            // selection it already had.
            if (index != -1) {
                // shifted by one for the default "not chosen" entry
                AdapterView view = holder.spinner();
                // Example: with ids [x, y, z] and y chosen, the loop stops at index 1, and
                // setSelection receives 2.
                index++;
                view.setSelection(index);
            }

            holder.spinner().setContentClickListener((StringCallback)(new EquipmentSingleSpinnerListener(equipmentSingle, listener)));

        }
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Both bind hooks only pass the position and a message naming the bind phase to t.
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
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
        EquipmentSingleHolder holder = (EquipmentSingleHolder)object;

    }

    @Override
    public int i() {
        return R.layout.section_single_view;
    }

    @Override
    public void e(Object object) {
        // e and u both delegate to bindHolder.
        bindHolder((EquipmentSingleHolder) object);
    }

    public BaseViewHolder v() {
        return new EquipmentSingleHolder();
    }

    @Override
    public void u(BaseViewHolder baseViewHolder) {
        EquipmentSingleHolder holder = (EquipmentSingleHolder) baseViewHolder;
        bindHolder(holder);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (obj instanceof EquipmentSingleModel)) {
            if (super.equals(obj)) {
                EquipmentSingleModel other = (EquipmentSingleModel) obj;
                other.getClass();

                // Item comparison handles null: two null items are equal, while a null item and a
                // non-null item are not.
                if (this.equipmentSingle != null ? !this.equipmentSingle.equals(other.equipmentSingle) : other.equipmentSingle != null) {
                    return false;
                }
                else {
                    // The listener is compared only by presence, matching the 1-or-0 term in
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
        if (this.equipmentSingle != null) {
            equipmentHash = this.equipmentSingle.hashCode();
        }

        return (result + equipmentHash) * 31 + (this.listener != null ? 1 : 0);
    }

    public String toString() {
        return "EquipmentSingleModel_{equipmentSingle=" + this.equipmentSingle + ", listener=" + this.listener + "}" + super.toString();
    }
}
