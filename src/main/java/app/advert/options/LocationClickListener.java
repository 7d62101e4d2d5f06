/*
 * Handles taps on a location row. Mode 0, set on the row, opens a picker for that row's level; any
 * other mode, set on the remove button, clears that level. The row's view type picks the level: 0
 * is country, 1 is region, 2 is city, and any other type throws UnsupportedOptionException. Both
 * paths reach the stored filters through the holder's listener, cast to LocationOptionFragment.
 * The clear path writes new filters back and then refreshes through the fragment's presenter.
 */
package app.advert.options;

import android.os.Bundle;
import android.view.View;

import adverts.LocationOptionFragment;
import app.advert.error.UnsupportedOptionException;
import advert.mapping.OptionsViewPresenter;
import by.dorrinix.advert.activity.FragmentNavigator;
import by.dorrinix.ab.contract.ActivityHolder;
import by.dorrinix.ab.fragment.car_location.AdvertOptionCarLocationFragment;
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.storage.OptionsStore;
import advert.AdvertsOptions;
import advert.AdvertsOptionLocation;

import kotlin.jvm.internal.Intrinsics;

public final class LocationClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationViewHolder holder;

    public LocationClickListener(LocationViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LocationViewHolder holder = this.holder;
        switch (mode) {
            case 0:
                {
                    int viewType = holder.getItemViewType();
                    AdvertsOptionLocationArea area;
                    if (viewType != 0) {
                        if (viewType != 1) {
                            if (viewType != 2) {
                                throw new UnsupportedOptionException();
                            }
                            area = AdvertsOptionLocationArea.CITY;
                        } else {
                            area = AdvertsOptionLocationArea.REGION;
                        }
                    } else {
                        area = AdvertsOptionLocationArea.COUNTRY;
                    }
                    // The listener must be a LocationOptionFragment, or this cast throws
                    // ClassCastException.
                    LocationOptionFragment optionFragment = (LocationOptionFragment) holder.listener;
                    // Null when no location is stored, and then only the country row opens.
                    AdvertsOptionLocation location = optionFragment.presenter.storage.filters.location;
                    // a level can only be opened once the levels above it are chosen
                    switch (area) {
                        case COUNTRY:
                            break;
                        // For example, with a country stored and no region, the region row opens
                        // but the city row returns without doing anything.
                        case REGION:
                            if (location != null && location.country != null) {
                                break;
                            }
                            return;
                        case CITY:
                            if (location != null && location.country != null && location.region != null) {
                                break;
                            }
                            return;
                        default:
                            return;
                    }
                    // Navigation needs the host activity to be an ActivityHolder; otherwise the
                    // tap is ignored.
                    if (optionFragment.getActivity() instanceof ActivityHolder) {
                        FragmentNavigator navigator = ((ActivityHolder) optionFragment.getActivity()).getActivity();
                        AdvertOptionCarLocationFragment fragment = new AdvertOptionCarLocationFragment();
                        Bundle bundle = new Bundle();
                        // The chosen level goes to the picker in its arguments under this key.
                        bundle.putParcelable("adverts_option_location_area", area);
                        fragment.setArguments(bundle);
                        navigator.replaceFragment(fragment);
                    }
                    return;
                }
            default:
                {
                    int viewType = holder.getItemViewType();
                    AdvertsOptionLocationArea area;
                    if (viewType != 0) {
                        if (viewType != 1) {
                            if (viewType != 2) {
                                throw new UnsupportedOptionException();
                            }
                            area = AdvertsOptionLocationArea.CITY;
                        } else {
                            area = AdvertsOptionLocationArea.REGION;
                        }
                    } else {
                        area = AdvertsOptionLocationArea.COUNTRY;
                    }
                    // As in mode 0, the listener must be a LocationOptionFragment.
                    OptionsViewPresenter presenter = ((LocationOptionFragment) holder.listener).presenter;
                    presenter.getClass();
                    Intrinsics.checkNotNullParameter(area, "area");
                    OptionsStore store = presenter.storage;
                    AdvertsOptions options = store.filters;
                    AdvertsOptionLocation location = options.location;
                    Dictionary dictionary = null;
                    AdvertsOptionLocation newLocation;
                    // clearing a level also clears the levels below it
                    switch (area) {
                        case COUNTRY:
                            newLocation = new AdvertsOptionLocation(null, null, 7);
                            break;
                        case REGION:
                            // For example, with country A and region B stored, clearing the region
                            // keeps A and leaves the region null, and clearing the city keeps A
                            // and B. With no location stored, every level comes out null.
                            newLocation = new AdvertsOptionLocation(location != null ? location.country : null, null, 6);
                            break;
                        case CITY:
                            newLocation = new AdvertsOptionLocation(location != null ? location.country : null, location != null ? location.region : dictionary, 4);
                            break;
                        default:
                            newLocation = store.filters.location;
                            break;
                    }
                    // copies the filters, replacing only the location
                    store.setFilters(AdvertsOptions.copy(options, null, null, null, null, null, null, null, null, null, null, newLocation, false, false,
                            false, false, false, null, null, null, null, null, null, null, 8387583), false);
                    // Called after setFilters, once the new location is stored.
                    presenter.updateAdapter();
                    return;
                }
        }
    }
}
