package app.advert.options;

import android.view.View;

import adverts.OptionsListFragment;
import by.dorrinix.ab.repository.model.AdvertsOption;

/**
 * Index 0 opens the screen of the option from optionForType(holder.getItemViewType()). Any other index applies it.
 * holder.listener is cast to OptionsListFragment, so it must be one.
 */
public final class AdvertsOptionCommandListener
        implements View.OnClickListener {

    public final int index;
    public final OptionRemoveViewHolder holder;

    public AdvertsOptionCommandListener(OptionRemoveViewHolder holder, int index) {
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
