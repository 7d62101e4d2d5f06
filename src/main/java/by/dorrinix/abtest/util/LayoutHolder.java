package by.dorrinix.abtest.util;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import lazy.LazyValue;

/**
 * The span count is always 3. Parent must be non-null; context is not checked.
 */
public final class LayoutHolder {

    public final Context context;
    public final ConstraintLayout parent;
    public final LazyValue lazyValue;
    public final int spanCount;

    public LayoutHolder(Context context, ConstraintLayout parent) {
        com.google.common.base.e_2.l(parent, "parent");
        this.context = context;
        this.parent = parent;
        this.spanCount = 3;
        this.lazyValue = new LazyValue(ApproveRulesHolder.INITIALIZER);
    }
}
