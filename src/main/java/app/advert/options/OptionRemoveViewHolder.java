/*
 * Holds the views of an option row that has a name, its current content, a remove button and a
 * container. They are looked up once from the inflated layout, and the listener passed in is kept
 * alongside them.
 */
package app.advert.options;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;

public final class OptionRemoveViewHolder extends OptionViewHolder {

    public final OptionsListener listener;
    public final TextView nameView;
    public final TextView contentView;
    public final View removeButton;
    public final View container;

    public OptionRemoveViewHolder(View itemView, OptionsListener listener) {
        super(itemView);
        this.listener = listener;

        nameView = itemView.findViewById(R.id.text_name);
        contentView = itemView.findViewById(R.id.text_content);
        removeButton = itemView.findViewById(R.id.button_remove);
        container = itemView.findViewById(R.id.view);
    }

}
