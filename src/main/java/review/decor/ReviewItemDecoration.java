/*
 * Divider decoration that adds extra spacing around review rows only.
 */
package review.decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.advert.R;

// import recyclerview.ResponseMapper; (RecyclerView.State)
import app.util.DeviceIdHelper;
import app.widget.BaseDividerDecoration;

public final class ReviewItemDecoration extends BaseDividerDecoration {

    public ReviewItemDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Other rows keep the base offsets; review rows pass 8 dp converted to pixels by
        // dpToPixels to the shared inset helper.
        if (isSameViewType(parent, view, R.layout.view_review)) {
            setInsets(ReviewItemDecoration.this, 0, DeviceIdHelper.dpToPixels(8.0F), 0, 11);
        }
    }
}
