/*
 * The car location screen can be put in one of three states: a list of dictionaries with per-key
 * integer counts and a selected entry, loading, or an error.
 */
package by.dorrinix.ab.fragment.car_location;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.ArrayList;
import java.util.Map;

import moxy.MvpView;

public interface CarLocationView extends MvpView {
    void showDictionaries(ArrayList<Dictionary> arrayList, Map<String, Integer> map, Dictionary dictionary);

    void showLoading();

    void showError(Throwable th);
}
