/*
 * Declares the calls a presenter makes on this Moxy view. It can set colour, manufacturer, model
 * and generation, clear the year, open colours, generations, manufacturers or models, reset the
 * state, and show filter state, errors and snackbars.
 */
package by.dorrinix.ab.fragment.car;

import advert.seller.AdvertStateCar;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

public interface AdvertCreationCarView extends MvpView {
    void changeColor(Dictionary dictionary);

    /**
     * AdvertCreationCarViewState stores z as enabled and z2 as isPinCodeDialog and passes them
     * back in that order.
     */
    void changeGeneration(Generation generation, boolean z, boolean z2);

    void changeManufacture(Dictionary dictionary);

    void changeModel(ModelDetails modelDetails, boolean z);

    void clearYear();

    void openColors(Dictionary dictionary);

    void openGenerations();

    void openManufacturers(Dictionary dictionary);

    void openModels();

    void resetState();

    void showError(Throwable th);

    void showFilterState(Map<String, ? extends List<Dictionary>> map, AdvertStateCar advertStateCar);

    void showGenerationNotAvailable(String str, String str2);

    void showSnackbarError(Integer num, String str, int i);
}
