package equipmentlisteners;

import app.advert.options.MultipleOptionListener;
import app.advert.options.OptionSingleListener;
import app.equipment.EquipmentBooleanListener;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

/**
 * The equipment filter screen as its rows' listener: a switch row reports its new state, a single
 * or multiple choice row its id, title, options and chosen ones, and a cleared row its id.
 */
public interface EquipmentsListener extends EquipmentBooleanListener, OptionSingleListener, MultipleOptionListener {
    void onRemove(String id);

    void showSingleChoice(String id, String title, List<Dictionary> dictionaries, Dictionary dictionary);

    void onMultipleChoice(String id, String title, List<Dictionary> dictionaries, List<Dictionary> chosenDictionaries);

    @Override
    default void onOptionCleared(String optionKey) {
        onRemove(optionKey);
    }

    @Override
    default void onOptionChanged(String optionKey, String title, List equipmentList, Dictionary chosenEquipment) {
        showSingleChoice(optionKey, title, equipmentList, chosenEquipment);
    }

    @Override
    default void onOptionsChanged(String optionKey, String title, List equipmentList, List chosenEquipment) {
        onMultipleChoice(optionKey, title, equipmentList, chosenEquipment);
    }
}
