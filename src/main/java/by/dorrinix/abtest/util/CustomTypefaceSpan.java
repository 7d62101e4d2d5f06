/*
 * A span that applies a given Typeface to text for both drawing and measuring. If the paint's
 * current style asks for bold or italic that the new typeface lacks, those styles are faked. Both
 * update methods are overridden, so the empty family name passed to the superclass never decides
 * the font.
 */
package by.dorrinix.abtest.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan
{
    public final Typeface typeface;

    public CustomTypefaceSpan(final Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    public static void applyTypeface(final Paint paint, final Typeface typeface) {
        final Typeface current = paint.getTypeface();
        int style;
        if (current != null) {
            style = current.getStyle();
        }
        else {
            style = 0x0;
        }
        // styles the current typeface has but the new one lacks are faked
        final int missingStyle = ~typeface.getStyle() & style;
        if ((missingStyle & 0x1) != 0x0) {
            paint.setFakeBoldText(true);
        }
        if ((missingStyle & 0x2) != 0x0) {
            // A negative skew slants glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        applyTypeface((Paint)textPaint, this.typeface);
    }

    @Override
    public final void updateMeasureState(final TextPaint textPaint) {
        // Measuring with the same adjustments keeps the measured width in line with the drawn
        // text, fake bold included.
        applyTypeface((Paint)textPaint, this.typeface);
    }
}
