/*
 * Base item decoration for list rows. It loads a shadow drawable and a paint in the border colour,
 * and gives subclasses helpers to draw a shadow under a row, draw a 1dp divider at a row's edge,
 * and test a row's view type. getItemOffsets keeps the default offsets but stores the rect it was
 * given in bounds, which setInsets later rewrites. onDraw here only walks the children and draws
 * nothing itself.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.advert.R;

import androidx.core.content.ContextCompat;

import util.ListUtils;


import app.util.DeviceIdHelper;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both sizes are converted from dp once, when the class loads.
     */
    public static final int shadowHeightPx = DeviceIdHelper.dpToPixels(8.0F);
    public static final int dividerHeightPx = DeviceIdHelper.dpToPixels(1.0F);

    /**
     * ContextCompat.getDrawable may return null, which is why drawShadow checks this field before
     * each use.
     */
    public final Drawable shadow;
    public final Paint paint;
    /**
     * Starts as a rect of its own, but getItemOffsets replaces it with the outRect that
     * RecyclerView passes in, not a copy.
     */
    public Rect bounds = new Rect();

    public BaseDividerDecoration(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Object lock = app.compat.ContextCompat.legacyLock;
        shadow = ContextCompat.getDrawable(context, R.drawable.bg_divider_shadow);
        paint = new Paint();

        paint.setColor(ContextCompat.getColor(context, R.color.background_button_border));
    }

    // Bits 2, 4 and 8 of the mask reset top, right and bottom to 0.
    public static void setInsets(BaseDividerDecoration decoration, int top, int right, int bottom, int mask) {
        if ((mask & 2) != 0) {
            top = 0;
        }

        if ((mask & 4) != 0) {
            right = 0;
        }

        if ((mask & 8) != 0) {
            bottom = 0;
        }

        // Left is always set to 0, and nothing changes if bounds is null. Example: mask 10 (8 plus
        // 2) clears top and bottom and keeps right.
        Rect rect = decoration.bounds;

        if (rect != null) {
            rect.set(0, top, right, bottom);
        }

    }

    /**
     * True only for a view that still has an adapter position (not -1, RecyclerView.NO_POSITION)
     * and whose holder reports the given view type; a null parent or view gives false.
     */
    public static boolean isSameViewType(RecyclerView parent, View view, int type) {
        return parent != null && view != null && parent.getChildAdapterPosition(view) != -1 && parent.getChildViewHolder(view) != null && parent.getChildViewHolder(view).getItemViewType() == type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        super.getItemOffsets(outRect, view, parent, state);
        bounds = outRect;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int childCount = parent.getChildCount();
        int i = 0;

        // Each child is fetched and null-checked, but nothing is drawn at this level.
        while (i < childCount) {
            View child = parent.getChildAt(i);
            Intrinsics.checkNotNullParameter(child, "view");
            ++i;
        }
    }

    public final void drawShadow(@NonNull Canvas c, @NonNull View view) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(view, "view");

        Drawable drawable = this.shadow;

        if (drawable != null) {
            // The shadow spans the row's width and runs from the row's bottom edge 3dp down.
            // Translation is added so it follows a moved or animated row. Bounds must be set
            // before draw, because a drawable paints only within its bounds.
            drawable.setBounds(ListUtils.roundToInt(view.getLeft() + view.getTranslationX()), ListUtils.roundToInt(view.getBottom() + view.getTranslationY()), ListUtils.roundToInt(view.getRight() + view.getTranslationX()), ListUtils.roundToInt(view.getBottom() + DeviceIdHelper.dpToPixels(3.0F) + view.getTranslationY()));
        }

        Drawable shadow = this.shadow;

        if (shadow != null) {
            shadow.draw(c);
        }

    }

    public final void drawBottomDivider(@Nullable Canvas c, @NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        if (c != null) {
            // A rectangle 1dp tall that starts at the row's bottom edge, just below its content.
            c.drawRect((float) view.getLeft(), (float) view.getBottom(), (float) view.getRight(), (float) view.getBottom() + DeviceIdHelper.dpToPixels(1.0F), paint);
        }

    }

    public final void drawTopDivider(@Nullable Canvas c, @NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        if (c != null) {
            c.drawRect((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getTop() - DeviceIdHelper.dpToPixels(1.0F), paint);
        }

    }
}
