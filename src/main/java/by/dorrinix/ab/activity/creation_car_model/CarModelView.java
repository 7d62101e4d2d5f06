/*
 * Commands the car model screen accepts: a models list or empty footer, model details with
 * counters, empty and error states, and closing with a chosen model.
 */
package by.dorrinix.ab.activity.creation_car_model;

import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

public interface CarModelView extends MvpView {

    void showModels(List<ModelDetails> models);

    /**
     * counters maps string keys to integer counts and may be empty.
     */
    void showModelDetails(Manufacturer manufacturer, ModelDetails modelDetails, Map<String, Integer> counters);

    void showEmptyState();

    void showError(Throwable throwable);

    void showEmptyFooter();

    void closeScreen(ModelDetails modelDetails);
}
