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

import com.google.common.base.e_2;

import views.BundleDumper;

import java.util.Iterator;

/**
 * Gives each section header a gap of divider height above and below it, and draws a divider in
 * each gap.
 */
public final class SectionHeaderItemDecoration extends BaseDividerDecoration {
	public SectionHeaderItemDecoration(@NonNull Context context) {
		super(context);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		e_2.l(outRect, "outRect");
		e_2.l(view, "view");
		e_2.l(parent, "parent");
		e_2.l(state, "state");
		super.getItemOffsets(outRect, view, parent, state);
		// Keep this layout check in step with onDraw so that the top and bottom dividers land in
		// the space reserved here.
		if (isSameViewType(parent, view, R.layout.section_header_view)) {
			setInsets(this, dividerHeightPx, 0, dividerHeightPx, 5);
		}
	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		e_2.l(c, "c");
		e_2.l(parent, "parent");
		e_2.l(state, "state");
		super.onDraw(c, parent, state);
		for (Iterator iterator = BundleDumper.getChildViews(parent).iterator(); iterator.hasNext();) {
			View child = (View) iterator.next();
			if (isSameViewType(parent, child, R.layout.section_header_view)) {
				drawTopDivider(c, child);
				drawBottomDivider(c, child);
			}
		}
	}
}
