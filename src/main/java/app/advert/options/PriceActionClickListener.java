/*
 * Handles clicks on an extra option row: action 0 opens the screen for the row's option, and any
 * other action applies that option directly. Both paths turn the holder's view type into an option
 * with OptionsAdapter.optionForType. Both also cast the holder's listener to the options fragment.
 */
package app.advert.options;

import android.view.View;

import adverts.OptionsListFragment;
import by.dorrinix.ab.repository.model.AdvertsOption;

public final class PriceActionClickListener implements View.OnClickListener {

    public final int action;

    public final ExtraRowViewHolder owner;

    public PriceActionClickListener(ExtraRowViewHolder owner, int action) {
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

    private void onDefaultStateClick(View view, ExtraRowViewHolder holder) {
        AdvertsOption option = OptionsAdapter.optionForType(holder.getItemViewType());
        ((OptionsListFragment) holder.listener).openOptionScreen(option);
    }

    private void onEnteredStateClick(View view, ExtraRowViewHolder holder) {
        AdvertsOption option = OptionsAdapter.optionForType(holder.getItemViewType());
        ((OptionsListFragment) holder.listener).applyOption(option);
    }

}
