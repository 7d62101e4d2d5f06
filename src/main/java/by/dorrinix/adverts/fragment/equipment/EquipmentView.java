/*
 * Declares what the equipment screen can be told to do: show loading, show an error, show the
 * equipments list with current choices, show a titled multiple-choice prompt, or refresh its
 * choices.
 */
package by.dorrinix.adverts.fragment.equipment;

import java.util.Map;

import advert.equipment.EquipmentsList;
import advert.equipment.FilterValue;
import moxy.MvpView;

public interface EquipmentView extends MvpView {
    void updateChosenEquipments(Map<String, ? extends FilterValue> chosen);

    void showLoadingState();

    void showError(Throwable error);

    void showMultipleChoice(String title);

    void showEquipments(EquipmentsList equipments, Map<String, ? extends FilterValue> chosen);
}
