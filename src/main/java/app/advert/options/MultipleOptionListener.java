/*
 * Callbacks a multi-choice option row fires when its choice is cleared or tapped.
 */
package app.advert.options;

import java.util.List;

public interface MultipleOptionListener {
    void onOptionCleared(String optionKey);

    void onOptionsChanged(String optionKey, String title, List equipmentList, List chosenEquipment);
}
