/*
 * Common base type for option row holders; OptionsAdapter casts every holder it binds to it.
 */
package app.advert.options;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OptionViewHolder extends RecyclerView.ViewHolder {

    public OptionViewHolder(View itemView) {
        super(itemView);
    }

}
