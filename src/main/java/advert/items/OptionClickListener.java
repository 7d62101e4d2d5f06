/*
 * Handles a click on a whole option row. When a listener is set, it calls onOptionSelected with
 * the captured positions and key, and replaces a null key with an empty string.
 */
package advert.items;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final ArraySchemaListener listener;
    public final String optionKey;
    public final int index;
    public final int positionIndex;

    public OptionClickListener(ArraySchemaListener arraySchemaListener, String optionKey, int index, int positionIndex) {
        this.listener = arraySchemaListener;
        this.optionKey = optionKey;
        this.index = index;
        this.positionIndex = positionIndex;
    }

    @Override
    public final void onClick(View view) {
        ArraySchemaListener arraySchemaListener = this.listener;
        if (arraySchemaListener != null) {
            String optionKey = this.optionKey;
            if (optionKey == null) {
                optionKey = "";
            }
            // The argument order differs from the constructor: positions come first and the key
            // comes last.
            arraySchemaListener.onOptionSelected(this.index, this.positionIndex, optionKey);
        }
    }
}
