/*
 * RecyclerView decoration that, on top of the base divider decoration, sets extra insets on rows
 * inflated from the section header layout and draws a divider both above and below each of those
 * rows. getItemOffsets and onDraw apply the same layout check, which keeps the reserved space and
 * the painted lines on the same rows.
 */
package app.advert.section;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

// import recyclerview.ResponseMapper;
import app.widget.BaseDividerDecoration;

import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

import views.BundleDumper;

import java.util.Iterator;

public final class SectionHeaderItemDecoration extends BaseDividerDecoration {
	public SectionHeaderItemDecoration(@NonNull Context context) {
		super(context);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		Intrinsics.checkNotNullParameter(outRect, "outRect");
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(parent, "parent");
		Intrinsics.checkNotNullParameter(state, "state");
		super.getItemOffsets(outRect, view, parent, state);
		if (isSameViewType(parent, view, R.layout.section_header_view)) {
			// Header rows pass dividerHeightPx in two size slots of setInsets, where bookmark rows
			// use a single shadow height; all other rows get only what the base call produced.
			setInsets(this, dividerHeightPx, 0, dividerHeightPx, 5);
		}
	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		Intrinsics.checkNotNullParameter(c, "c");
		Intrinsics.checkNotNullParameter(parent, "parent");
		Intrinsics.checkNotNullParameter(state, "state");
		super.onDraw(c, parent, state);
		for (Iterator iterator = BundleDumper.getChildViews(parent).iterator(); iterator.hasNext();) {
			View child = (View) iterator.next();
			if (isSameViewType(parent, child, R.layout.section_header_view)) {
				// Top and bottom are drawn by separate calls, so dropping either one leaves that
				// edge of the header without a line.
				drawTopDivider(c, child);
				drawBottomDivider(c, child);
			}
		}
	}
}
