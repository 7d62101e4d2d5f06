/*
 * Declares the view calls driven by the dependent array filter presenter. They show or filter
 * dictionary entities together with counts, a key and dictionaries, report the empty and error
 * states, and refresh counts, items or the array in place. The base view adds reset.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend;

import by.dorrinix.ab.activity.reviews_filter.array.base.ReviewsFilterBaseView;
import by.dorrinix.ab.repository.model.Dictionary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.advert.entity.DictionaryEntity;

public interface ReviewsFilterArrayDependView extends ReviewsFilterBaseView
{
	void updateArrayCounts(Map<String, Integer> counts);

	void updateCounts(Map<String, Integer> counts);

	void showItems(ArrayList<DictionaryEntity> items, Map<String, Integer> counts, String key, List<Dictionary> dictionaries);

	void showEmpty();

	void showError(Throwable error);

	void showFilteredItems(ArrayList<DictionaryEntity> items, Map<String, Integer> counts, String key, List<Dictionary> dictionaries);

	/**
	 * updateArray and updateItems take the same arguments, but the view state queues them as
	 * different command classes, so neither replaces the other.
	 */
	void updateArray(List<DictionaryEntity> items, List<Dictionary> dictionaries);

	void updateItems(List<DictionaryEntity> items, List<Dictionary> dictionaries);
}
