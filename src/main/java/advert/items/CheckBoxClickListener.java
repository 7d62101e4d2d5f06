/*
 * Handles taps on an image choice row's check buttons and on the row itself, and passes the
 * option's key to the filter controller behind the row's listener. ImageBooleanSchemaModel.bind
 * creates one instance for the visible button and one for the row, fixing the holder, listener,
 * key and kind at that moment. onClick uses the kind to pick which button to toggle or read. It
 * then casts the listener to ManufacturerReviewsTabListener and uses that listener's own kind to
 * choose a controller. The single-dependency controller gets only the key, and the
 * multi-dependency controller also gets the checked state.
 */
package advert.items;

import android.view.View;

import by.dorrinix.ab.activity.reviews_filter.array.depend.controller.ReviewsFilterArrayDependController;
import by.dorrinix.ab.activity.reviews_filter.array.depend.controller.ReviewsFilterArrayMultiDependController;
import by.dorrinix.chat.feature.messaging.ManufacturerReviewsTabListener;
import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. bind only passes 0 to 3, and any value other than 0, 1 or 2
     * takes the default branch, which behaves as kind 3.
     */
    public final int kind;
    /**
     * May be null. Then odd kinds still toggle the button, but no controller is notified.
     */
    public final ImageBooleanSchemaListener listener;
    /**
     * A null key is replaced by an empty string before it reaches a controller.
     */
    public final String optionKey;
    public final GenerationItemView holder;

    public CheckBoxClickListener(GenerationItemView holder, ImageBooleanSchemaListener listener, String optionKey, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
        this.optionKey = optionKey;
    }

    // kinds 0 and 1 use the multi choice button, 2 and 3 the single choice one;
    // odd kinds come from the whole item and toggle the button first
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String key = "";
        String optionKey = this.optionKey;
        ImageBooleanSchemaListener schemaListener = this.listener;
        GenerationItemView generationItemView = this.holder;
        switch (kind) {
            case 0:
                // Throws if the holder was null, before the listener is looked at.
                Intrinsics.checkNotNullParameter(generationItemView, "this$0");
                if (schemaListener != null) {
                    if (optionKey == null) {
                    } else {
                        key = optionKey;
                    }
                    // Read after any toggle, so the value sent is the state the button shows at
                    // the end of the click.
                    boolean isChecked = generationItemView.getMultiChoiceButton().isChecked();
                    // The listener must be a ManufacturerReviewsTabListener or this cast throws
                    // ClassCastException. Its kind must also match its controller's type, since
                    // the controller is cast in turn below.
                    ManufacturerReviewsTabListener manufacturerReviewsTabListener = (ManufacturerReviewsTabListener) schemaListener;
                    int listenerKind = manufacturerReviewsTabListener.kind;
                    EpoxyController epoxyController = manufacturerReviewsTabListener.controller;
                    // Kind 0 maps to the single-dependency controller, which is told only the key.
                    // Every other kind goes to the multi-dependency controller with the key and
                    // state, so a key "abs" that is now checked becomes notifyChange("abs", true).
                    switch (listenerKind) {
                        case 0:
                            ((ReviewsFilterArrayDependController) epoxyController).notifyChange(key);
                            return;
                        default:
                            ((ReviewsFilterArrayMultiDependController) epoxyController).notifyChange(key, isChecked);
                            return;
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(generationItemView, "this$0");
                // Toggling here makes a tap anywhere on the row act like a tap on the button. It
                // must come before the checked state is read below.
                generationItemView.getMultiChoiceButton().toggle();
                if (schemaListener != null) {
                    if (optionKey == null) {
                    } else {
                        key = optionKey;
                    }
                    boolean isChecked = generationItemView.getMultiChoiceButton().isChecked();
                    ManufacturerReviewsTabListener manufacturerReviewsTabListener = (ManufacturerReviewsTabListener) schemaListener;
                    int listenerKind = manufacturerReviewsTabListener.kind;
                    EpoxyController epoxyController = manufacturerReviewsTabListener.controller;
                    switch (listenerKind) {
                        case 0:
                            ((ReviewsFilterArrayDependController) epoxyController).notifyChange(key);
                            return;
                        default:
                            ((ReviewsFilterArrayMultiDependController) epoxyController).notifyChange(key, isChecked);
                            return;
                    }
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(generationItemView, "this$0");
                if (schemaListener != null) {
                    if (optionKey == null) {
                    } else {
                        key = optionKey;
                    }
                    // Same flow as kind 0, but reads the single choice button, which bind shows
                    // only when multi mode is off.
                    boolean isChecked = generationItemView.getSingleChoiceButton().isChecked();
                    ManufacturerReviewsTabListener manufacturerReviewsTabListener = (ManufacturerReviewsTabListener) schemaListener;
                    int listenerKind = manufacturerReviewsTabListener.kind;
                    EpoxyController epoxyController = manufacturerReviewsTabListener.controller;
                    switch (listenerKind) {
                        case 0:
                            ((ReviewsFilterArrayDependController) epoxyController).notifyChange(key);
                            return;
                        default:
                            ((ReviewsFilterArrayMultiDependController) epoxyController).notifyChange(key, isChecked);
                            return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(generationItemView, "this$0");
                // Row taps in single mode toggle the single choice button before its state is read
                // and sent.
                generationItemView.getSingleChoiceButton().toggle();
                if (schemaListener != null) {
                    if (optionKey == null) {
                    } else {
                        key = optionKey;
                    }
                    boolean isChecked = generationItemView.getSingleChoiceButton().isChecked();
                    ManufacturerReviewsTabListener manufacturerReviewsTabListener = (ManufacturerReviewsTabListener) schemaListener;
                    int listenerKind = manufacturerReviewsTabListener.kind;
                    EpoxyController epoxyController = manufacturerReviewsTabListener.controller;
                    switch (listenerKind) {
                        case 0:
                            ((ReviewsFilterArrayDependController) epoxyController).notifyChange(key);
                            return;
                        default:
                            ((ReviewsFilterArrayMultiDependController) epoxyController).notifyChange(key, isChecked);
                            return;
                    }
                }
                return;
        }
    }
}
