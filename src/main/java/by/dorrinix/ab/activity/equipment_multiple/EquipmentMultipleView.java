/*
 * View contract for a screen that lists two groups of Dictionary options under a header string.
 */
package by.dorrinix.ab.activity.equipment_multiple;

import java.util.List;

import by.dorrinix.ab.repository.model.Dictionary;

import moxy.MvpView;

public interface EquipmentMultipleView extends MvpView {
    void showOptions(String optionalHeader, List<Dictionary> firstOptions, List<Dictionary> secondOptions);
}
