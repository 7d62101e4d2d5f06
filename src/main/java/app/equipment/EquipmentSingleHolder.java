/*
 * Gives a single-choice equipment row its spinner, through a lazy delegate bound to R.id.spinner.
 */
package app.equipment;

import by.dorrinix.advert.R;
import by.dorrinix.ab.widget.MaterialSpinner;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The row of EquipmentSingleModel (layout section_single_view): its spinner.
 */
public final class EquipmentSingleHolder extends BaseViewHolder {
    /**
     * Holds one entry, and that entry refers to spinnerDelegate.
     */
    public static final KProperty[] viewProperties = {
            Reflection.property1(new PropertyReference1Impl(EquipmentSingleHolder.class, "spinnerDelegate", "getSpinnerDelegate()Lby/dorrinix/ab/widget/MaterialSpinner;", 0))
    };

    public final ViewLazyDelegate spinnerDelegate = lazyItemView(R.id.spinner);

    /**
     * Passes this holder and viewProperties[0] to the delegate and casts what it returns, since
     * the property's signature records a MaterialSpinner.
     */
    public final MaterialSpinner spinner() {
        return (MaterialSpinner) spinnerDelegate.getValue(this, viewProperties[0]);
    }
}
