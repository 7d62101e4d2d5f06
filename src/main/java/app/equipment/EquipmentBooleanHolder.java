package app.equipment;

import android.widget.CheckBox;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The row of EquipmentBooleanModel (layout section_boolean_view). Each view is read through its
 * delegate and the property at the same index of viewProperties: 0 the title, 1 the check box.
 */
public final class EquipmentBooleanHolder extends BaseViewHolder {
    public static final KProperty[] viewProperties = {
            property("viewDelegate", "getViewDelegate()Landroid/widget/TextView;"),
            property("checkBoxDelegate", "getCheckBoxDelegate()Landroid/widget/CheckBox;")
    };

    public final ViewLazyDelegate viewDelegate = lazyItemView(R.id.text_name);
    public final ViewLazyDelegate checkBoxDelegate = lazyItemView(R.id.button_choice);

    public final CheckBox checkBox() {
        return (CheckBox) checkBoxDelegate.getValue(this, viewProperties[1]);
    }

    private static KProperty property(String name, String signature) {
        return Reflection.property1(new PropertyReference1Impl(EquipmentBooleanHolder.class, name, signature, 0));
    }
}
