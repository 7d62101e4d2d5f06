package app.advert.options;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The row of OptionsSingleModel (layout view_option). Each view is read through its delegate and the
 * property at the same index of properties: 0 the title, 1 the value, 2 the clear button.
 */
public final class OptionsSingleHolder extends BaseViewHolder {
    public static final KProperty[] properties = {
            property("titleView", "getTitleView()Landroid/widget/TextView;"),
            property("valueView", "getValueView()Landroid/widget/TextView;"),
            property("clearView", "getClearView()Landroid/view/View;")
    };

    public final ViewLazyDelegate titleView = lazyItemView(R.id.text_name);
    public final ViewLazyDelegate valueView = lazyItemView(R.id.text_content);
    public final ViewLazyDelegate clearView = lazyItemView(R.id.button_remove);

    private static KProperty property(String name, String signature) {
        return Reflection.property1(new PropertyReference1Impl(OptionsSingleHolder.class, name, signature, 0));
    }
}
