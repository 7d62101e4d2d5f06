/*
 * Declares four view calls: setPreferredCounts passes a String-to-Integer map, and
 * showFilterState, showRange and showSelection pass filter data as positional arguments, which the
 * view state commands store and replay in the same order.
 */
package by.dorrinix.ab.activity.reviews_filter.object;

import app.schema.PreferredSchemaItem;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

public interface ReviewsFilterView extends MvpView {
    void setPreferredCounts(Map<String, Integer> map);

    void showFilterState(String str, Double d, String str2, Double d2, String str3, List<PreferredSchemaItem> list, Map<String, Integer> map, List<PreferredSchemaItem> list2, boolean z);

    void showRange(String str, Double d, String str2, Integer num, Double d2, String str3, Integer num2);

    void showSelection(String str, List<String> list, String str2, String str3, List<String> list2, String str4, String str5);
}
