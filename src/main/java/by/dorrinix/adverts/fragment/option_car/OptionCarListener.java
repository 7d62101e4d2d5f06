/*
 * Marker type with no methods; OptionClickListener casts it to AdvertsOptionCarFragment to reach
 * the presenter.
 */
package by.dorrinix.adverts.fragment.option_car;

public interface OptionCarListener {}
