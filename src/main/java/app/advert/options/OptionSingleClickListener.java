/*
 * Click handler that forwards a single-choice option's data to an OptionSingleListener when a row
 * view is tapped. The type given at construction picks the callback on every click, and the chosen
 * entry is passed on as held, null included.
 */
package app.advert.options;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSingleClickListener implements View.OnClickListener {
    public final int type;
    public final OptionSingleListener listener;
    public final OptionSingle optionSingle;

    // Type 0 reports the option as cleared, any other type passes the whole option on
    public OptionSingleClickListener(OptionSingleListener optionSingleListener, OptionSingle optionSingle, int type) {
        this.type = type;
        this.listener = optionSingleListener;
        this.optionSingle = optionSingle;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        OptionSingleListener optionSingleListener = this.listener;
        OptionSingle optionSingle = this.optionSingle;
        switch (type) {
            case 0:
                // Null-checked at click time in both branches, so a null option fails only when
                // the view is clicked.
                Intrinsics.checkNotNullParameter(optionSingle, "$optionSingle");
                // Without a listener the click is swallowed.
                if (optionSingleListener != null) {
                    optionSingleListener.onOptionCleared(optionSingle.id);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(optionSingle, "$optionSingle");
                if (optionSingleListener != null) {
                    optionSingleListener.onOptionChanged(optionSingle.id, optionSingle.title, optionSingle.equipmentList, optionSingle.chosenEquipment);
                    return;
                }
                return;
        }
    }
}
