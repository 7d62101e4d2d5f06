/*
 * Handles taps on a key-value filter option row and on its remove button, forwarding them to the
 * ReviewsFilterOptionFragment behind the listener. MapSchemaModel.bind passes kind 0 for the
 * remove button and 1 for the row, the reverse of ObjectOptionClickListener's numbering.
 */
package advert.items;

import android.view.View;

import analytics.AnalyticsTracker;
import by.dorrinix.ab.activity.reviews_filter.options_list.ReviewsFilterOptionFragment;
import app.events.ReviewFilterScreenEvent;
import app.events.ReviewsTab;

public final class MapOptionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Null makes both kinds do nothing. Otherwise it must be a ReviewsFilterOptionFragment, or the
     * cast throws ClassCastException.
     */
    public final MapSchemaListener listener;
    public final String optionKey;

    public MapOptionClickListener(MapSchemaListener listener, String optionKey, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.optionKey = optionKey;
    }

    // kind 0 clears the option's value, any other kind reports the option screen event
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String key = "";
        String optionKey = this.optionKey;
        MapSchemaListener mapSchemaListener = this.listener;
        switch (kind) {
            case 0:
                if (mapSchemaListener != null) {
                    // A null key becomes an empty string before removeOption or the event receives
                    // it.
                    if (optionKey == null) {
                    } else {
                        key = optionKey;
                    }
                    ((ReviewsFilterOptionFragment) mapSchemaListener)
                            .getPresenter()
                            .removeOption(key, kotlin.collections.EmptyList.INSTANCE);
                    return;
                }
                return;
            default:
                if (mapSchemaListener != null) {
                    if (optionKey == null) {
                    } else {
                        key = optionKey;
                    }
                    ((ReviewsFilterOptionFragment) mapSchemaListener).getPresenter();
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    // The event carries the ARRAY tab and this option's key.
                    AnalyticsTracker.track(
                            new ReviewFilterScreenEvent(ReviewsTab.ARRAY, key, 28)
                    );
                    return;
                }
                return;
        }
    }
}
