/*
 * Item decoration that keeps the base divider offsets and adds extra insets for rows whose view
 * type matches the sticker holder layout.
 */
package app.advert.options;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceIdHelper;
import app.widget.BaseDividerDecoration;
import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

public final class StickerItemDecoration extends BaseDividerDecoration {
    public StickerItemDecoration(Context context) {
        super(context);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base offsets are computed first; for sticker rows, setInsets then receives 0, 6 dp
        // converted to pixels, 0 and 11, with the 11 not converted from dp.
        super.getItemOffsets(outRect, view, parent, state);
        if (isSameViewType(parent, view, R.layout.layout_advert_sticker_holder)) {
            setInsets(this, 0, DeviceIdHelper.dpToPixels(6.0F), 0, 11);
        }
    }
}
