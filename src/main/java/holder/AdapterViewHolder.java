package holder;

import android.view.View;

/**
 * One page of a view pager: the page's view, tagged with this holder while it is shown, and the
 * kind of page it is.
 */
public abstract class AdapterViewHolder {
    public final View itemView;
    public final int type;

    public AdapterViewHolder(View itemView, int type) {
        this.itemView = itemView;
        this.type = type;
    }
}
