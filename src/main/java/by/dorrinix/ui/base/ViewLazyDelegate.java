/*
 * Property delegate that runs its initializer with the owning holder and the property on the first
 * getValue, then returns the stored result on later calls.
 */
package by.dorrinix.ui.base;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function2;

public final class ViewLazyDelegate<T> {
    public final Function2 initializer;

    public Object value;

    public ViewLazyDelegate(ViewIdProperty initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
    }

    public final T getValue(Object thisRef, KProperty property) {
        // thisRef must be a BaseViewHolder, or this cast throws.
        BaseViewHolder baseViewHolder = (BaseViewHolder) thisRef;
        Intrinsics.checkNotNullParameter(baseViewHolder, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Because the check compares against the marker and not null, a null result is stored too,
        // and the initializer does not run again.
        if (Intrinsics.areEqual(this.value, UninitializedValue.INSTANCE)) {
            this.value = this.initializer.invoke(baseViewHolder, property);
        }
        return (T) this.value;
    }
}
