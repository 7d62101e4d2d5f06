/*
 * Handles clicks on a price row: action 0 opens the editing screen for the row's option, and any
 * other action applies that option at once. The option is derived from the holder's view type via
 * OptionsAdapter.optionForType. The holder's listener must be the options fragment, since both
 * paths cast it.
 */
package app.advert.options;

import android.view.View;

import adverts.OptionsListFragment;
import by.dorrinix.ab.repository.model.AdvertsOption;

public final class PriceOptionClickListener implements View.OnClickListener {

    public final int action;

    public final PriceRowViewHolder owner;

    public PriceOptionClickListener(PriceRowViewHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onDefaultStateClick(view, owner);
                break;
            // Every non-zero action takes the entered-state path.
            default:
                onEnteredStateClick(view, owner);
                break;
        }
    }

    private void onDefaultStateClick(View view, PriceRowViewHolder holder) {
        AdvertsOption option = OptionsAdapter.optionForType(holder.getItemViewType());
        ((OptionsListFragment) holder.listener).openOptionScreen(option);
    }

    private void onEnteredStateClick(View view, PriceRowViewHolder holder) {
        AdvertsOption option = OptionsAdapter.optionForType(holder.getItemViewType());
        ((OptionsListFragment) holder.listener).applyOption(option);
    }

}
