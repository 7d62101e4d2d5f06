/*
 * Header row of the photo grid. The constructor does not set label, so it starts null.
 */
package app.advert.options;

import android.view.View;
import android.widget.TextView;

public final class PhotoHeaderHolder
        extends PhotoViewHolder {

    public TextView label;

    public PhotoHeaderHolder(View itemView) {
        super(itemView);
    }
}
