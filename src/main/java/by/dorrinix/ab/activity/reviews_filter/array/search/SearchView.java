/*
 * Adds two calls to the base reviews filter view: setFilters carries three Dictionary lists plus a
 * String-to-Integer map and a text, while updateData carries only the three lists.
 */
package by.dorrinix.ab.activity.reviews_filter.array.search;

import by.dorrinix.ab.activity.reviews_filter.array.base.ReviewsFilterBaseView;
import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;
import java.util.Map;

public interface SearchView extends ReviewsFilterBaseView {
    void setFilters(List<Dictionary> list, List<Dictionary> list2, Map<String, Integer> map, String str, List<Dictionary> list3);

    void updateData(List<Dictionary> list, List<Dictionary> list2, List<Dictionary> list3);
}
