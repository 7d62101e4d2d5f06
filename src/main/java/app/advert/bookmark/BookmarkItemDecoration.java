/*
 * RecyclerView decoration that adds handling for rows inflated from the short bookmark advert
 * layout on top of the base divider decoration. getItemOffsets sets insets for those rows, and
 * onDraw draws a bottom divider under each of them. Both methods use the same isSameViewType check
 * against that layout, so changing the layout in one place without the other leaves space reserved
 * where nothing is drawn, or a line drawn with no space kept for it.
 */
package app.advert.bookmark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.BaseDividerDecoration;

import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

import views.BundleDumper;

import java.util.Iterator;

public final class BookmarkItemDecoration extends BaseDividerDecoration {
	public BookmarkItemDecoration(@NonNull Context context) {
		super(context);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		Intrinsics.checkNotNullParameter(outRect, "outRect");
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(parent, "parent");
		Intrinsics.checkNotNullParameter(state, "state");
		super.getItemOffsets(outRect, view, parent, state);
		// Bookmark rows then have their insets set through setInsets, with shadowHeightPx as the
		// only non-zero size; rows of any other layout keep only what the base call produced.
		if (isSameViewType(parent, view, R.layout.view_advert_short_bookmark)) {
			setInsets(this, 0, 0, shadowHeightPx, 7);
		}
	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		Intrinsics.checkNotNullParameter(c, "c");
		Intrinsics.checkNotNullParameter(parent, "parent");
		Intrinsics.checkNotNullParameter(state, "state");
		super.onDraw(c, parent, state);
		// Only the children currently attached to the RecyclerView are visited, so the divider is
		// redrawn for each visible bookmark row on every draw pass.
		for (Iterator iterator = BundleDumper.getChildViews(parent).iterator(); iterator.hasNext();) {
			View child = (View) iterator.next();
			if (isSameViewType(parent, child, R.layout.view_advert_short_bookmark)) {
				drawBottomDivider(c, child);
			}
		}
	}
}
