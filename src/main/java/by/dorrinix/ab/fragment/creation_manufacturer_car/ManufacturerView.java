/*
 * The manufacturer screen can show a loading state, an error, or the manufacturers with per-key
 * counts and the selected one. Its footer is either filled from a list with an all-loaded flag or
 * shown as empty.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

public interface ManufacturerView extends MvpView {
    void showFooter(List<Dictionary> dictionaries, boolean allLoaded);

    void showLoading();

    void showManufacturers(List<Dictionary> manufaturers, Map<String, Integer> counters, Dictionary selectedManufacturer);

    void showError(Throwable throwable);

    void showEmpty();
}
