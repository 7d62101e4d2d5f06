/*
 * Callback given to ReviewDropdownModel to receive a chosen Dictionary.
 */
package by.dorrinix.ab.epoxy_holders.review;

import by.dorrinix.ab.repository.model.Dictionary;

public interface DictionarySelectListener {
    void onDictionarySelected(Dictionary dictionary);
}
