/*
 * Section row holder. The constructor sets none of its title, header or footer fields.
 */
package app.advert.options;

import android.view.View;
import android.widget.TextView;

public final class SectionHolder
        extends OptionViewHolder {

    public TextView titleText;
    public View footerView;
    public View headerView;

    public SectionHolder(View itemView) {
        super(itemView);
    }
}
