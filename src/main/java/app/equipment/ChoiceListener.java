package app.equipment;

import java.util.List;

import by.dorrinix.ab.repository.model.Dictionary;

/**
 * Told of the dictionaries chosen for one equipment option, or that none is chosen any more.
 */
public interface ChoiceListener {
    void addSelectedItem(String dictionaryId, List<Dictionary> selectedDictionaries);

    void removeSelectedItem(String dictionaryId);
}
