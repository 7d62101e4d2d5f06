package app.advert.options;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment;
import kotlin.jvm.internal.Intrinsics;
// import comments.CommentsInputState;
// import app.recyclerview.d0_2;
import androidx.recyclerview.widget.ItemTouchHelper;


/**
 * Index 0 starts dragging a photo row when its move button is touched. Any other index tracks taps
 * on a CommentsInputState.
 */
public final class PhotoTouchListener
        implements View.OnTouchListener {

    public final int index;
    public final Object target;

    public PhotoTouchListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (index) {
            case 0: {
                PhotoItemHolder touchHandler = (PhotoItemHolder)target;
                CreationPhotosFragment fragment = (CreationPhotosFragment)touchHandler.fragment;

                ItemTouchHelper touchHelper = fragment.getItemTouchHelper();

                if (touchHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photosTouchHandler");
                    throw null;
                }

                touchHelper.startDrag(touchHandler);
                /* Left out: ItemTouchHelper.startDrag's own body, inlined from the library on its private fields; the call above runs it.
                RecyclerView recyclerView = touchHelper.q;
                // drag is enabled when the movement flags contain a drag direction
                if ((d0_2.b(196611, androidx.core.view.ViewCompat.getLayoutDirection(recyclerView)) & 0xff0000) != 0) {
                    // Only a holder whose view is a direct child of the helper's RecyclerView may
                    // be dragged. Otherwise the drag is refused with a log entry.
                    if (touchHandler.a.getParent() != touchHelper.q) {
                        Log.e("ItemTouchHelper",
                                "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                    } else {
                        // Any earlier tracker is recycled before a fresh one is obtained, so
                        // velocity is measured from this gesture only.
                        VelocityTracker tracker = touchHelper.s;
                        if (tracker != null) {
                            tracker.recycle();
                        }

                        touchHelper.s = VelocityTracker.obtain();

                        // Both offsets restart at zero so the drag begins from the touch point.
                        touchHelper.i = 0f;
                        touchHelper.h = 0f;
                        touchHelper.q(touchHandler, 2);
                    }
                } else {
                    Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                }
                */
                break;
            }

            default: {
                /* Left out: another version's tap tracking on a comment input; no holder passes this index, and CommentsInputState stands nowhere.
                CommentsInputState holder = (CommentsInputState)target;
                // Only ACTION_UP counts. A negative interval (clock moved back) or a gap over 300
                // ms clears pressed before updateState, so only quick repeat taps reach it with
                // pressed still true.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - holder.lastTapTime;
                    if (elapsed < 0 || elapsed > 300) {
                        holder.pressed = false;
                    }

                    holder.updateState();
                    holder.pressed = true;
                    holder.lastTapTime = System.currentTimeMillis();
                }
                */
                // Returning false leaves the event to the view's normal handling. The drag branch
                // returns true and consumes it.
                return false;
            }
        }
        return true;
    }
}
