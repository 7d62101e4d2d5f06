package app.advert.options2;

import android.view.View;

import app.recyclerview.RecyclerHolder;

/**
 * Base type for option rows. OptionsAdapter.onBindViewHolder casts every holder to this type and
 * switches on its viewType.
 */
public abstract class OptionViewHolder extends RecyclerHolder {

    public OptionViewHolder(View itemView) {
        super(itemView);
    }

}
