/*
 * Lists the calls the option-car presenter makes on its screen. These replace the row list or open
 * the manufacturer, model or generation pickers.
 */
package by.dorrinix.adverts.fragment.option_car;

import java.util.List;

import advert.AdvertsOptionCar;
import moxy.MvpView;

public interface OptionCarView extends MvpView {
    void updateContent(List<AdvertsOptionCar> items);
    void openModels(AdvertsOptionCar entity);
    void setUpContent(List<AdvertsOptionCar> items);
    void openManufacturers(AdvertsOptionCar entity);
    void openGenerations();
}
