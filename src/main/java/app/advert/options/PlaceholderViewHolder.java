package app.advert.options;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This extends RecyclerView.ViewHolder directly, not OptionViewHolder, so OptionsAdapter.onBindViewHolder
 * cannot bind it.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

}
