/*
 * Adds spacing and a shadow to review rows in a RecyclerView and leaves every other row to the
 * base decoration alone.
 */
package app.review.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.BaseDividerDecoration;

import by.dorrinix.advert.R;

import views.BundleDumper;

import java.util.Iterator;

/**
 * Implementation of {@link BaseDividerDecoration} that applies insets and draws a shadow for review items.
 */
public final class ReviewSpacingDecoration extends BaseDividerDecoration {

    public ReviewSpacingDecoration(Context context) {
        super(context);
    }

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rows are matched by the view_review layout. Only those rows get these insets, which are
        // applied after the base class has set its own offsets.
        if (isSameViewType(parent, view, R.layout.view_review)) {
            setInsets(this, 0, 0, shadowHeightPx, 7);
        }
    }

    @Override
    public final void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Shadows are drawn after the base drawing, once for each review-layout child returned by
        // BundleDumper.getChildren.
        for (Iterator iterator = BundleDumper.getChildren(parent).iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            if (isSameViewType(parent, view, R.layout.view_review)) {
                drawShadow(c, view);
            }
        }
    }
}
