/*
 * Caches the name, content, remove-button and container view lookups of an option row together
 * with its OptionsListener. The constructor only looks views up, so any id missing from the
 * inflated layout leaves that field null.
 */
package app.advert.options;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;

/**
 * Option row with the same name, content, remove-button and container views as the other row
 * holders.
 */
public final class PlainOptionViewHolder extends OptionViewHolder {

    public static final int defaultState = 0;

    public final OptionsListener listener;
    public final TextView nameView;
    public final TextView contentView;
    public final View removeButton;
    public final View container;

    public PlainOptionViewHolder(View itemView, OptionsListener listener) {
        super(itemView);
        this.listener = listener;

        nameView = itemView.findViewById(R.id.text_name);
        contentView = itemView.findViewById(R.id.text_content);
        removeButton = itemView.findViewById(R.id.button_remove);
        container = itemView.findViewById(R.id.view);
    }

}
