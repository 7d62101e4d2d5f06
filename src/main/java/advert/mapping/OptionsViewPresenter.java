/*
 * Fills the location option screen. updateAdapter reads the location from the stored filters,
 * installs a fresh LocationOptionsAdapter on the fragment's list and then shows the content child.
 * A view must be attached first; with a null view the call does nothing.
 */
package advert.mapping;

import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.StateContract;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.abtest.util.ViewFinder;

import app.advert.options.LocationOptionsAdapter;

import adverts.LocationOptionFragment;

import advert.AdvertsOptionLocation;

public final class OptionsViewPresenter {
    public StateContract view;
    public final OptionsStore storage;

    public OptionsViewPresenter(OptionsStore storage) {
        this.storage = storage;
    }

    public final void updateAdapter() {
        StateContract stateContract = this.view;
        if (stateContract != null) {
            AdvertsOptionLocation location = this.storage.filters.location;
            LocationOptionFragment locationOptionFragment = (LocationOptionFragment) stateContract;
            locationOptionFragment.recyclerView.setAdapter(new LocationOptionsAdapter(locationOptionFragment.requireContext(), location, locationOptionFragment));
            // Clearing both animations first makes the switch to the content child below happen
            // without a transition.
            locationOptionFragment.animator.setInAnimation(null);
            locationOptionFragment.animator.setOutAnimation(null);
            new ViewFinder(null, locationOptionFragment, null, R.id.animator).showChild(R.id.content);
        }
    }
}
