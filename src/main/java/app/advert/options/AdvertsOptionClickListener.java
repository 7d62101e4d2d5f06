/*
 * Turns a click on an option row into a call on that row's fragment. The option is resolved from
 * the holder's view type, and the index fixed at construction chooses whether it is opened or
 * applied.
 */
package app.advert.options;

import android.view.View;

import adverts.OptionsListFragment;
import by.dorrinix.ab.repository.model.AdvertsOption;

/**
 * Index 0 opens the screen for the option from OptionsAdapter.optionForType(holder.getItemViewType()). Any other
 * index applies that option instead. holder.listener must be an OptionsListFragment.
 */
public final class AdvertsOptionClickListener
        implements View.OnClickListener {

    public final int index;
    public final AdvertOptionHolder holder;

    public AdvertsOptionClickListener(AdvertOptionHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The view type is read from the holder at click time rather than stored here, so the
        // option follows the type the holder is bound with when clicked.
        switch (index) {
            case 0: {
                AdvertsOption option = OptionsAdapter.optionForType(holder.getItemViewType());
                ((OptionsListFragment)holder.listener).openOptionScreen(option);
                break;
            }

            default: {
                AdvertsOption option = OptionsAdapter.optionForType(holder.getItemViewType());
                ((OptionsListFragment)holder.listener).applyOption(option);
                break;
            }
        }
    }
}
