/*
 * Holds the child views of one option row, looked up once by id in the constructor, together with
 * the OptionsListener passed in. No click handlers are attached here. Any view missing from the
 * inflated layout stays null in its field.
 */
package app.advert.options;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;

public final class AdvertOptionHolder
        extends OptionViewHolder {

    public final TextView nameView;
    public final TextView contentView;
    public final View removeButton;
    public final View divider;
    public final OptionsListener listener;

    public AdvertOptionHolder(View itemView, OptionsListener listener) {
        super(itemView);
        this.listener = listener;

        nameView = itemView.findViewById(R.id.text_name);
        contentView = itemView.findViewById(R.id.text_content);
        removeButton = itemView.findViewById(R.id.button_remove);
        divider = itemView.findViewById(R.id.view);
    }
}
