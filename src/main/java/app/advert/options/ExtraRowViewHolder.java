/*
 * Caches the name, content, remove-button and container views of one option row and keeps the
 * OptionsListener for click handlers that reach it through the holder. It sets no listeners and
 * binds no data itself.
 */
package app.advert.options;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;

/**
 * Row with a name, content and a remove button. PriceActionClickListener casts its listener to
 * OptionsListFragment.
 */
public final class ExtraRowViewHolder extends OptionViewHolder {

    public final OptionsListener listener;
    public final TextView nameView;
    public final TextView contentView;
    public final View removeButton;
    public final View container;

    public ExtraRowViewHolder(View itemView, OptionsListener listener) {
        super(itemView);
        this.listener = listener;

        nameView = itemView.findViewById(R.id.text_name);
        contentView = itemView.findViewById(R.id.text_content);
        removeButton = itemView.findViewById(R.id.button_remove);
        container = itemView.findViewById(R.id.view);
    }

}
