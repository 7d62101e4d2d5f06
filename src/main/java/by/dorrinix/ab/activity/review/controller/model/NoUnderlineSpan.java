/*
 * An UnderlineSpan subclass whose updateDrawState turns underlining off on the paint for any style
 * value, so the text it covers is drawn without an underline.
 */
package by.dorrinix.ab.activity.review.controller.model;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public final class NoUnderlineSpan extends UnderlineSpan {
    /**
     * Only the switch in updateDrawState reads this value.
     */
    public final int style;

    public NoUnderlineSpan(int style) {
        super();
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Every variant draws the text without an underline.
        switch (this.style) {
            case 0:
                ds.setUnderlineText(false);
                return;
            case 1:
                ds.setUnderlineText(false);
                return;
            default:
                ds.setUnderlineText(false);
                return;
        }
    }
}
