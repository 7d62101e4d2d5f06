/*
 * Reports a checkable option's checked state to a BooleanListener. BooleanSchemaModel.bind makes
 * two per bind. Mode 0 is for the whole row and toggles the button before reporting. Mode 1 is for
 * the button and reports without toggling. A null key or title is passed on as an empty string,
 * and nothing is reported when no listener is set.
 */
package advert.items;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the row behaviour. Every other value takes the default branch, which reads
     * the checked state as it already is.
     */
    public final int mode;
    public final ChoiceItemView holder;
    public final String optionKey;
    public final String title;
    public final BooleanListener listener;
    public final boolean setExtra;

    public BooleanClickListener(ChoiceItemView holder, String optionKey, String title, BooleanListener booleanListener, boolean setExtra, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.optionKey = optionKey;
        this.title = title;
        this.listener = booleanListener;
        this.setExtra = setExtra;
    }

    @Override
    public final void onClick(View view) {
        String titleText = "";
        int mode = this.mode;
        boolean extra = this.setExtra;
        BooleanListener booleanListener = this.listener;
        String title = this.title;
        String optionKey = this.optionKey;
        ChoiceItemView choiceItemView = this.holder;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(choiceItemView, "this$0");
                // The toggle happens before the listener check, so a row click flips the button
                // even when no listener is set.
                choiceItemView.getButtonChoice().toggle();
                if (booleanListener == null) break;
                if (optionKey == null) {
                    optionKey = "";
                }
                if (title == null) {
                } else {
                    titleText = title;
                }
                // isChecked is read after the toggle, so a row click on an unchecked button
                // reports true.
                booleanListener.onBooleanChanged(optionKey, titleText, choiceItemView.getButtonChoice().isChecked(), extra);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(choiceItemView, "this$0");
                if (booleanListener == null) break;
                if (optionKey == null) {
                    optionKey = "";
                }
                if (title == null) {
                } else {
                    titleText = title;
                }
                booleanListener.onBooleanChanged(optionKey, titleText, choiceItemView.getButtonChoice().isChecked(), extra);
                break;
            }
        }
    }
}
