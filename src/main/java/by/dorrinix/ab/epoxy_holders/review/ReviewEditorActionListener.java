/*
 * Handles the soft keyboard's Next and Done actions on a review input field. It asks the
 * ReviewFieldController to move focus on from the field whose fieldType is stored in inputData.
 * Both type branches run the same steps and differ only in the name passed to the null check.
 * Returning true tells TextView the action was consumed.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;
import app.review.ReviewFieldController;
import app.review.ReviewFieldData;

public final class ReviewEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final ReviewFieldController changeListener;
    public final ReviewFieldData inputData;

    public ReviewEditorActionListener(ReviewFieldController reviewFieldController, ReviewFieldData reviewFieldData, int type) {
        this.type = type;
        this.changeListener = reviewFieldController;
        this.inputData = reviewFieldData;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = true;
        int type = this.type;
        ReviewFieldData reviewFieldData = this.inputData;
        ReviewFieldController reviewFieldController = this.changeListener;
        switch (type) {
            case 0:
                // Either reference being null makes this throw before the action id is looked at.
                Intrinsics.checkNotNullParameter(reviewFieldController, "$changeListener");
                Intrinsics.checkNotNullParameter(reviewFieldData, "$inputData");
                // Example: IME_ACTION_SEARCH leaves handled false and skips updateNextFocus, so
                // TextView falls back to its default handling. IME_ACTION_DONE calls
                // updateNextFocus with the field's type and returns true.
                if (!(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
                    handled = false;
                } else {
                    reviewFieldController.updateNextFocus(reviewFieldData.fieldType);
                }
                return handled;
            default:
                Intrinsics.checkNotNullParameter(reviewFieldController, "$changeListener");
                Intrinsics.checkNotNullParameter(reviewFieldData, "$reviewFieldData");
                if (!(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
                    handled = false;
                } else {
                    reviewFieldController.updateNextFocus(reviewFieldData.fieldType);
                }
                return handled;
        }
    }
}
