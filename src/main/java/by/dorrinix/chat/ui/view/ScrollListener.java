/*
 * Shows or hides a target view as a RecyclerView scrolls, with behaviour chosen by kind. Downward
 * movement (positive deltaY) is added to scrollDistance until the sum exceeds 50. The next
 * downward event then fires the action and resets the sum to 0. Upward movement acts at once and
 * leaves the sum unchanged. Kind 0 expands a ChatObjectItem going down and hides it with an
 * animation going up. Other kinds manage a RecyclerScrollButton using its count and the first
 * visible position.
 */
package by.dorrinix.chat.ui.view;

import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.ui.base.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scroll listener that shows or hides its target view depending on the scroll direction.
 * Kind 0 drives a {@link ChatObjectItem}, any other kind a {@link RecyclerScrollButton}.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    // Constants
    private static final int SCROLL_THRESHOLD = 50;

    // Fields
    public final int kind;
    public final ViewGroup target;
    /**
     * The sum of positive deltaY since the last action fired. It is reset only when an action
     * fires.
     */
    public int scrollDistance;

    // Constructor
    public ScrollListener(ViewGroup target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Logic

    @Override
    public void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (deltaY > 0) {
                    // The check runs before deltaY is added. With steps of 20, the sum goes 20,
                    // 40, 60, and the fourth event expands without adding its own deltaY.
                    if (scrollDistance > SCROLL_THRESHOLD) {
                        ((ChatObjectItem) target).expand();
                        scrollDistance = 0;
                    } else {
                        scrollDistance += deltaY;
                    }
                } else if (deltaY < 0) {
                    ChatObjectItem item = (ChatObjectItem) target;
                    // Only a visible item is animated and hidden, so further upward scrolls do not
                    // restart the animation. Its click listener is removed as well.
                    if (ViewHelpers.isVisible(item)) {
                        TranslateAnimation collapseAnimation = item.collapseAnimation;
                        if (collapseAnimation == null) {
                            // A collapseAnimation that was never set throws here, before the item
                            // is hidden.
                            Intrinsics.throwUninitializedPropertyAccessException("collapseAnimation");
                            throw null;
                        }
                        item.startAnimation(collapseAnimation);
                        ViewHelpers.hide(item);
                        item.setOnClickListener(null);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (deltaY > 0) {
                    int lastVisibleItem = 0;
                    RecyclerScrollButton view = (RecyclerScrollButton) target;
                    // Holds findFirstVisibleItemPosition(). With no layout manager it stays 0,
                    // which is treated as being at the top.
                    if (view.layoutManager != null) {
                        lastVisibleItem = view.layoutManager.findFirstVisibleItemPosition();
                    }
                    // A nonzero count at position 0 is reset to 0. With count 0 past the top, the
                    // button is shown once the threshold is passed. Count 0 at the top, or with no
                    // visible item (-1), collapses it. A nonzero count away from the top changes
                    // nothing.
                    if (view.getCount() > 0 && lastVisibleItem == 0) {
                        view.setCount(0);
                    } else if (view.getCount() == 0 && lastVisibleItem > 0) {
                        if (scrollDistance > SCROLL_THRESHOLD) {
                            // The expanded flag keeps the show animation from restarting each time
                            // the threshold is crossed.
                            if (view.expanded != true) {
                                view.expanded = true;
                                ViewHelpers.show(view);
                                TranslateAnimation expandAnimation = view.expandAnimation;
                                if (expandAnimation == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("expandAnimation");
                                    throw null;
                                }
                                view.startAnimation(expandAnimation);
                            }
                            scrollDistance = 0;
                        } else {
                            scrollDistance += deltaY;
                        }
                    } else if (view.getCount() == 0) {
                        view.collapse();
                    }
                } else if (deltaY < 0) {
                    // Upward scrolls collapse the button only while its count is 0.
                    if (((RecyclerScrollButton) target).getCount() == 0) {
                        ((RecyclerScrollButton) target).collapse();
                    }
                }
                break;
        }
    }
}
