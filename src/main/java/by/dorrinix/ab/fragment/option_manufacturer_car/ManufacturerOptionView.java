/*
 * Screen contract for choosing car manufacturers, called by the presenter through
 * ManufacturerOptionViewState.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

public interface ManufacturerOptionView extends MvpView {
    void closeScreen();

    void hideFooter();

    void showError(Throwable th);

    /**
     * selectedAll is true when the selected count equals the size of the given list.
     */
    void showFooter(List<Dictionary> options, boolean selectedAll);

    void showLoading();

    void showOptions(List<Dictionary> models, Map<String, Integer> availableOptions, Map<String, Integer> availableOptionsPure, Dictionary selectedOption);
}
