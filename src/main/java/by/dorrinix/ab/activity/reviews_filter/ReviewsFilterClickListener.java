/*
 * A single click listener class serves three buttons of the filter activity, and its kind chooses
 * the action. Kind 0 asks the presenter to load the review schemas, kind 1 finishes the activity,
 * and any other value replaces the stored filter options with empty ones. The activity's presenter
 * is read at click time rather than captured when the listener is built.
 */
package by.dorrinix.ab.activity.reviews_filter;

import android.view.View;

import by.dorrinix.ab.storage.ReviewOptionsStore;
import app.options.ReviewsOptionsNew;
import order.OrderOption;

import java.util.HashMap;

public final class ReviewsFilterClickListener implements View.OnClickListener {

    // 0 triggers the presenter, 1 closes the screen, any other kind resets the filter
    public final int kind;
    public final ReviewsFilterActivity activity;

    public ReviewsFilterClickListener(ReviewsFilterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                int index = ReviewsFilterActivity.defaultIndex;
                ReviewsFilterPresenter presenter = activity.presenter;
                presenter.loadReviewsSchemas();
                return;
            }
            case 1: {
                int index = ReviewsFilterActivity.defaultIndex;
                activity.finish();
                return;
            }
            default: {
                int index = ReviewsFilterActivity.defaultIndex;
                ReviewsFilterPresenter presenter = activity.presenter;
                ReviewOptionsStore filterStore = presenter.getFilterStorage();
                // The reset builds a fresh options object with an OrderOption holding null and an
                // empty HashMap, so no earlier selection survives in the store.
                filterStore.setOptions(new ReviewsOptionsNew(new OrderOption(null), new HashMap<>()));
                return;
            }
        }
    }
}
