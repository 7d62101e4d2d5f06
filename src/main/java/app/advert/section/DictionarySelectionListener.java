/*
 * Single-method callback that receives a non-null Dictionary once one is selected.
 */
package app.advert.section;

import androidx.annotation.NonNull;

import by.dorrinix.ab.repository.model.Dictionary;

public interface DictionarySelectionListener {
	void onDictionarySelected(@NonNull Dictionary dictionary);
}
