/*
 * Declares two view calls: showOptions passes a map of TitledItem entries with a ReviewsOptionsNew
 * and a ReviewsOptionsCounts, while updateCounts passes only new counts.
 */
package by.dorrinix.ab.activity.reviews_filter.options_list;

import by.dorrinix.ab.repository.model.review.count.ReviewsOptionsCounts;

import app.options.ReviewsOptionsNew;

import app.search.model.TitledItem;

import java.util.Map;

import moxy.MvpView;

public interface OptionsListView extends MvpView {
    void showOptions(Map<String, TitledItem> map, ReviewsOptionsNew reviewsOptionsNew, ReviewsOptionsCounts reviewsOptionsCounts);

    void updateCounts(ReviewsOptionsCounts reviewsOptionsCounts);
}
