/*
 * Moxy view contract for a screen showing one labelled main choice list plus a list of additional
 * choices.
 */
package by.dorrinix.ab.fragment.equipment_choice;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

import moxy.MvpView;

public interface EquipmentChoiceView extends MvpView {
     void showChoices(String mainLabel, List<Dictionary> mainChoices, List<Dictionary> additionalChoices);
}
