/*
 * Handles a tap on linked text by type: 0 scrolls a list to its end, and any other type forwards
 * the tap to a NotSmsValidatedView.
 */
package by.dorrinix.ab.activity.review.controller.model;

import android.text.style.ClickableSpan;
import android.view.View;

import by.dorrinix.ab.activity.review.ReviewDetailsActivity;
import by.dorrinix.ab.widget.ScrollRecyclerView;
import by.dorrinix.chat.ui.view.NotSmsValidatedView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReviewClickableSpan extends ClickableSpan {
    public final int type;
    public final Object target;

    public ReviewClickableSpan(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Scroll the review list to its last item.
                ReviewDetailsActivity activity = (ReviewDetailsActivity) ((ReviewDetailsHolder) this.target);
                RecyclerView.Adapter adapter = ((ScrollRecyclerView) activity.getRecyclerView()).getAdapter();
                if (adapter != null) {
                    // With 12 items, the list scrolls to position 11; a null adapter leaves the
                    // list where it is.
                    int itemCount = adapter.getItemCount();
                    ((ScrollRecyclerView) activity.getRecyclerView()).smoothScrollToPosition(itemCount - 1);
                    return;
                }
                return;
            default:
                // The clicked view is passed on unchanged; with no listener set, the tap does
                // nothing.
                View.OnClickListener listener = ((NotSmsValidatedView) this.target).getClickListener();
                if (listener != null) {
                    listener.onClick(view);
                    return;
                }
                return;
        }
    }
}
