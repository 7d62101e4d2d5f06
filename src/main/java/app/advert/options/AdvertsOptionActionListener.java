package app.advert.options;

import android.view.View;

import adverts.OptionsListFragment;
import by.dorrinix.ab.repository.model.AdvertsOption;

/**
 * Index 0 opens the option screen for holder.getItemViewType() and any other index applies the option directly.
 * The listener must be an OptionsListFragment, or the cast throws.
 */
public final class AdvertsOptionActionListener
        implements View.OnClickListener {

    public final int index;
    public final AdvertOptionRowHolder holder;

    public AdvertsOptionActionListener(AdvertOptionRowHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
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
