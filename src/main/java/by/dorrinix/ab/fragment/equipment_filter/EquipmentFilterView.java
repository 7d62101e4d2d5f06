/*
 * Moxy view contract for an equipment filter screen: it shows a filter with its current values,
 * refreshes those values, opens a multiple-choice view, or shows empty and error states.
 */
package by.dorrinix.ab.fragment.equipment_filter;

import java.util.Map;

import moxy.MvpView;

import advert.equipment.EquipmentsList;
import advert.equipment.FilterValue;

import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode;

public interface EquipmentFilterView extends MvpView {

    void showMultipleChoiceView(String title, EquipmentMode choices);

    void updateEquipments(Map<String, ? extends FilterValue> equipments);

    void showEmptyState();

    void showError(Throwable throwable);

    void showFilter(EquipmentsList filter, Map<String, ? extends FilterValue> equipments);

}
