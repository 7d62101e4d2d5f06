/*
 * Divider decoration that gives author and tech-information rows their own insets and draws a
 * shadow for each of them after the base drawing.
 */
package review.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.advert.R;

import java.util.Iterator;

// import recyclerview.ResponseMapper; (RecyclerView.State)
import views.BundleDumper;
import app.widget.BaseDividerDecoration;

public final class AuthorItemDecoration extends BaseDividerDecoration {

    public AuthorItemDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Base offsets are computed first, then adjusted for these two layouts; onDraw checks the
        // same two layouts, so shadows appear only on rows given this spacing.
        if (isSameViewType(parent, view, R.layout.view_author) || isSameViewType(parent, view, R.layout.view_tech_information)) {
            setInsets(AuthorItemDecoration.this, 0, 0, shadowHeightPx, 7);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (Iterator iterator = BundleDumper.getChildren(parent).iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            if (isSameViewType(parent, view, R.layout.view_author) || isSameViewType(parent, view, R.layout.view_tech_information)) {
                // Runs after the base onDraw, so the shadow is painted over whatever the base
                // drew.
                drawShadow(c, view);
            }
        }
    }
}
