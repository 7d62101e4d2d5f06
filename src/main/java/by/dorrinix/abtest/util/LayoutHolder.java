package by.dorrinix.abtest.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import lazy.LazyValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The span count is always 3. Parent must be non-null; context is not checked.
 */
public final class LayoutHolder {

    public final Context context;
    public final ConstraintLayout parent;
    public final LazyValue lazyValue;
    public final int spanCount;

    public LayoutHolder(Context context, ConstraintLayout parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.context = context;
        this.parent = parent;
        this.spanCount = 3;
        this.lazyValue = new LazyValue(this::createAvatarViews);
    }

    /**
     * The row's avatar views: spanCount image views made on first use and added to the empty
     * container side by side, each one overlapping the one before by a quarter.
     */
    private List createAvatarViews() {
        int size = (int) (24 * parent.getResources().getDisplayMetrics().density);
        ArrayList views = new ArrayList();
        for (int i = 0; i < spanCount; i++) {
            ImageView view = new ImageView(context);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.setMarginStart(i * size * 3 / 4);
            parent.addView(view, params);
            views.add(view);
        }
        return views;
    }
}
