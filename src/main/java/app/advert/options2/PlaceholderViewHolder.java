package app.advert.options2;

import android.view.View;

import app.recyclerview.RecyclerHolder;

/**
 * This extends RecyclerHolder directly, not OptionViewHolder, so OptionsAdapter.onBindViewHolder
 * cannot bind it.
 */
public final class PlaceholderViewHolder extends RecyclerHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

}
