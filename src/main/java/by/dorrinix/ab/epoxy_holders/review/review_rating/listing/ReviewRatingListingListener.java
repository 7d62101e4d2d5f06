package by.dorrinix.ab.epoxy_holders.review.review_rating.listing;

import app.review.AuthorTab;

/*
 * Слушатель нажатий на элементы заголовка списка отзывов
 */
public interface ReviewRatingListingListener {
    /**
     * Receives RATING, PLUS or MINUS for tab positions 0, 1 and 2.
     */
    void onTabSelected(AuthorTab tab);

    void onReviewsClicked();

    void onRatingClicked();

    void onDetailsClicked();
}
