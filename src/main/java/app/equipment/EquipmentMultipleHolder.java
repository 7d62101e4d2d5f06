/*
 * Gives a multiple-choice equipment row its spinner button, looked up lazily by
 * R.id.spinner_button.
 */
package app.equipment;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The row of EquipmentMultipleModel (layout section_multiple_view): its spinner button, read
 * through viewDelegate and viewProperties[0].
 */
public final class EquipmentMultipleHolder extends BaseViewHolder {
    /**
     * The only property reference names viewDelegate's getter and records the view's type as
     * MaterialSpinnerButton; index 0 is what a caller hands to the delegate together with this
     * holder.
     */
    public static final KProperty[] viewProperties = {
            Reflection.property1(new PropertyReference1Impl(EquipmentMultipleHolder.class, "viewDelegate", "getViewDelegate()Lby/dorrinix/ab/widget/MaterialSpinnerButton;", 0))
    };

    public final ViewLazyDelegate viewDelegate = lazyItemView(R.id.spinner_button);
}
