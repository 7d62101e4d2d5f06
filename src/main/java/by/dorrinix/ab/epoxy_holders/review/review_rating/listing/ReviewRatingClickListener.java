/*
 * Click listener for the review-list header whose action code picks the callback: 0 calls
 * onReviewsClicked and any other value calls onRatingClicked. The listener is read from the model
 * at click time, and nothing happens when it is null.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.listing;

import android.view.View;

/*
 * Слушатель нажатий на элементы заголовка списка отзывов
 */
public final class ReviewRatingClickListener implements View.OnClickListener {
    public final int action;
    public final ReviewRatingListingModel model;

    public ReviewRatingClickListener(ReviewRatingListingModel model, int action) {
        this.action = action;
        this.model = model;

    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                ReviewRatingListingListener listener = this.model.listener;
                if (listener != null) {
                    listener.onReviewsClicked();
                }

                return;
            default:
                listener = this.model.listener;
                if (listener != null) {
                    listener.onRatingClicked();
                }

        }
    }
}
