/*
 * Item decoration for a RecyclerView that gives section header rows their own insets and draws a
 * divider above and below each of them. Only views whose view type matches the section_header_view
 * layout are affected; other rows keep the spacing and drawing of BaseDividerDecoration.
 */
package app.equipment.section;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// import app.recyclerview.ResponseMapper;
import app.widget.BaseDividerDecoration;

import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

import views.BundleDumper;

import java.util.Iterator;

public final class SectionHeaderItemDecoration extends BaseDividerDecoration {

    public SectionHeaderItemDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        View v = view;
        RecyclerView r = parent;
        // For headers, setInsets receives dividerHeightPx in its second and fourth places, with 0
        // and 5 in the others; non-header rows get only what the base call gave.
        if (BaseDividerDecoration.isSameViewType(r, v, R.layout.section_header_view)) {
            int i = BaseDividerDecoration.dividerHeightPx;
            BaseDividerDecoration.setInsets(this, i, 0, i, 5);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDraw(c, parent, state);
        // Walks only the children currently attached to the RecyclerView, so off-screen headers
        // draw nothing until they are laid out.
        Iterator children = BundleDumper.children(parent).iterator();

        while(children.hasNext()) {
            View child = (View)children.next();
            View v1 = child;
            RecyclerView r2 = parent;
            if (BaseDividerDecoration.isSameViewType(r2, v1, R.layout.section_header_view)) {
                this.drawTopDivider(c, v1);
                this.drawBottomDivider(c, v1);
            }
        }

    }
}
