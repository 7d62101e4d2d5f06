/*
 * Gives a section header row its title view, looked up lazily by R.id.header.
 */
package app.equipment;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The row of HeaderModel (layout section_header_view): its title, read through viewDelegate and
 * viewProperties[0].
 */
public final class HeaderHolder extends BaseViewHolder {
    public static final KProperty[] viewProperties = {
            Reflection.property1(new PropertyReference1Impl(HeaderHolder.class, "viewDelegate", "getViewDelegate()Landroid/widget/TextView;", 0))
    };

    /**
     * Callers pass viewProperties[0] with this holder to viewDelegate.getValue; that property's
     * signature records the view as a TextView.
     */
    public final ViewLazyDelegate viewDelegate = lazyItemView(R.id.header);
}
