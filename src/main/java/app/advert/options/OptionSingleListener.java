/*
 * Callbacks a single-choice option row fires on a clear or a tap; the chosen entry may be null.
 */
package app.advert.options;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

public interface OptionSingleListener {
    void onOptionCleared(String optionKey);

    void onOptionChanged(String optionKey, String title, List equipmentList, Dictionary chosenEquipment);
}
