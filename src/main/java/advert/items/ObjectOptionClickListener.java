/*
 * Handles taps on a range filter option row and on its remove button for the
 * ReviewsFilterOptionFragment behind the listener. ObjectSchemaModel.bind passes kind 0 for the
 * row and 1 for the remove button, the reverse of MapOptionClickListener. The event sent here
 * names the OBJECT tab.
 */
package advert.items;

import android.view.View;

import analytics.AnalyticsTracker;
import by.dorrinix.ab.activity.reviews_filter.options_list.ReviewsFilterOptionFragment;
import app.events.ReviewFilterScreenEvent;
import app.events.ReviewsTab;

public final class ObjectOptionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Null makes both kinds do nothing. Otherwise it must also be a ReviewsFilterOptionFragment,
     * or the casts below throw ClassCastException.
     */
    public final FilterStore listener;
    public final String optionKey;

    public ObjectOptionClickListener(FilterStore listener, String optionKey, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.optionKey = optionKey;
    }

    // kind 0 reports the option screen event, any other kind clears the option's value
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String key = "";
        String optionKey = this.optionKey;
        FilterStore filterStore = this.listener;
        switch (kind) {
            case 0:
                if (filterStore != null) {
                    // A null key is sent as an empty string, in this branch and in the removal
                    // branch.
                    if (optionKey == null) {
                    } else {
                        key = optionKey;
                    }
                    ((ReviewsFilterOptionFragment) filterStore).getPresenter();
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    AnalyticsTracker.track(new ReviewFilterScreenEvent(ReviewsTab.OBJECT, key, 28));
                    return;
                }
                return;
            default:
                if (filterStore != null) {
                    if (optionKey == null) {
                    } else {
                        key = optionKey;
                    }
                    ((ReviewsFilterOptionFragment) filterStore).getPresenter().removeOption(key, kotlin.collections.EmptyList.INSTANCE);
                    return;
                }
                return;
        }
    }
}
