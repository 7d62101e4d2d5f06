/*
 * Click handler for the adverts counter fragment that picks its action by the index given at
 * construction. Index 0 resets the presenter's cache storage; any other index starts the activity
 * built by AdvertsIntents.createIntent from the fragment's context.
 */
package adverts;

import android.view.View;

import by.dorrinix.ab.activity.adverts.AdvertsActivity;
import navigation.AdvertsIntents;

public final class CounterClickListener implements View.OnClickListener {

    public final int index;

    public final AdvertsCounterFragment fragment;

    public CounterClickListener(final AdvertsCounterFragment fragment, final int index) {
        this.index = index;

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0:
                this.fragment.presenter.cacheStorage.reset();
                break;
            default: {
                final int counterMode = AdvertsCounterFragment.DEFAULT_MODE;

                final int mode = AdvertsActivity.DEFAULT_MODE;

                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                this.fragment.startActivity(AdvertsIntents.createIntent(this.fragment.requireContext()));
                break;
            }
        }
    }
}
