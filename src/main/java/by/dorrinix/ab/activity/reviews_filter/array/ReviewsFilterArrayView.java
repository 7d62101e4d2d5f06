/*
 * Declares the screen calls a presenter drives for the array filter: listing schema items with
 * their grouped review stats and a selected position, refreshing string-keyed counts, and showing
 * four dictionary lists with counts.
 */
package by.dorrinix.ab.activity.reviews_filter.array;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

import common.ReviewsWithStats;
import app.search.schema.SearchSchema;

public interface ReviewsFilterArrayView extends MvpView
{
    void showItems(List<? extends SearchSchema> items, Map<Integer, ? extends List<? extends ReviewsWithStats>> counts, int selectedIndex);

    void updateCounts2(Map<String, Integer> counts);

    void showDictionaries(List<Dictionary> firstDictionaries, List<Dictionary> secondDictionaries,
                          List<Dictionary> thirdDictionaries, List<Dictionary> fourthDictionaries,
                          Map<String, Integer> counts);
}
