/*
 * Moves focus onward from a review text field when the keyboard's Next or Done action fires. It
 * asks the model's ReviewFieldController to update focus for that field's fieldType.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.review.ReviewFieldController;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ReviewFieldEditModel model;

    public EditorActionListener(ReviewFieldEditModel model) {
        this.model = model;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        ReviewFieldEditModel reviewFieldEditModel = model;
        Intrinsics.checkNotNullParameter(reviewFieldEditModel, "this$0");
        boolean handled;
        // Other IME actions return false, so the TextView keeps its default handling for them.
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
            handled = false;
        } else {
            ReviewFieldController changeListener = reviewFieldEditModel.changeListener;
            // changeListener must be set before any editor action arrives; if it is missing, this
            // throws instead of skipping the action.
            if (changeListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("changeListener");
                throw null;
            }
            changeListener.updateNextFocus(reviewFieldEditModel.getReviewFieldData().fieldType);
            // Returning true consumes the Next/Done action, so the controller alone decides where
            // focus goes.
            handled = true;
        }
        return handled;
    }
}
