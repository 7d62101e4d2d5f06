/*
 * Reacts to app bar scrolling by setting the alpha of the activity's error layout from the scroll
 * fraction, and tells the toolbar controller, when there is one, whether the bar is fully
 * collapsed.
 */
package by.dorrinix.ab.activity.advert;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import toolbar.ToolbarController;

public final class AdvertOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final AdvertActivity activity;

    public int scrollRange;
    public boolean collapsed;

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {

        // Starting at Integer.MIN_VALUE forces a read on the first callback, and the range is read
        // again while it is still zero or less.
        if (this.scrollRange <= 0) {
            this.scrollRange = appBarLayout.getTotalScrollRange();
        }

        // fades the view in as the app bar collapses
        final View removeMarkers = this.activity.getErrorLayout();
        float offset = (float) verticalOffset * 1.0f;
        // With a range of 300, an offset of -150 gives alpha 0.5 and an offset of -300 gives alpha
        // 1.
        removeMarkers.setAlpha(Math.abs(offset / this.scrollRange));

        // The flag is set only when the offset is exactly minus the range, and any other offset
        // clears it.
        if (this.scrollRange + verticalOffset == 0) {

            this.collapsed = true;

        } else if (this.collapsed) {

            this.collapsed = false;
        }

        final ToolbarController toolbarc = this.activity.getToolbarController();
        if (toolbarc != null) {
            boolean mCollapsed = this.collapsed;
            boolean collapsed = mCollapsed;
            toolbarc.setCollapsed(collapsed);
        }

    }

    public AdvertOffsetListener(final AdvertActivity activity) {
        this.activity = activity;
        this.scrollRange = Integer.MIN_VALUE;
    }
}
