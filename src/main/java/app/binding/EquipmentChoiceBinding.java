/*
 * Wraps a layout whose root view is itself a RecyclerView: inflate and bind store that one view in
 * both fields, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import by.dorrinix.advert.R;

public final class EquipmentChoiceBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final RecyclerView rootRecyclerView;

    public EquipmentChoiceBinding(RecyclerView recyclerView, RecyclerView rootRecyclerView) {
        this.recyclerView = recyclerView;
        this.rootRecyclerView = rootRecyclerView;
    }

    public static EquipmentChoiceBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so no parent-derived layout parameters are applied; the cast
        // below throws ClassCastException unless the layout root is a RecyclerView.
        View rootView = inflater.inflate(R.layout.fragment_equipment_multiple_choice, null, false);

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EquipmentChoiceBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }

    /**
     * Performs no child lookup; rootView itself must be the RecyclerView.
     */
    public static EquipmentChoiceBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EquipmentChoiceBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }

    @Override
    public View getRoot() {
        return recyclerView;
    }
}
