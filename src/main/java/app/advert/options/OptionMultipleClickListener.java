/*
 * Click handler that an option row attaches to its views to forward a multi-choice option's data
 * to a MultipleOptionListener. The type fixed at construction picks the callback for every click,
 * and the same option and listener serve each click until the row binds new handlers.
 */
package app.advert.options;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionMultipleClickListener implements View.OnClickListener {
    public final int type;
    public final MultipleOptionListener listener;
    public final OptionMultiple optionMultiple;

    // Type 0 reports the option as cleared, any other type passes the whole option on
    public OptionMultipleClickListener(MultipleOptionListener multipleOptionListener, OptionMultiple optionMultiple, int type) {
        this.type = type;
        this.listener = multipleOptionListener;
        this.optionMultiple = optionMultiple;
    }

    @Override
    public final void onClick(View view) {
        // The option is null-checked on each click in both branches, so a handler made with a null
        // option fails only when clicked.
        int type = this.type;
        MultipleOptionListener multipleOptionListener = this.listener;
        OptionMultiple optionMultiple = this.optionMultiple;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(optionMultiple, "$optionMultiple");
                // A null listener is tolerated; the click then has no effect.
                if (multipleOptionListener != null) {
                    multipleOptionListener.onOptionCleared(optionMultiple.id);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(optionMultiple, "$optionMultiple");
                if (multipleOptionListener != null) {
                    multipleOptionListener.onOptionsChanged(optionMultiple.id, optionMultiple.title, optionMultiple.equipmentList, optionMultiple.chosenEquipment);
                    return;
                }
                return;
        }
    }
}
