/*
 * Password-style text field that draws its own underline and, once text is typed, a coloured
 * strength bar over it. Styled attributes supply the hint, the hint and focus colours and the text
 * size. onDraw re-evaluates strength only when the text length changes, then picks underline
 * colour and thickness from focus and error state.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import android.util.TypedValue;
import by.dorrinix.advert.R;

import app.net.LengthStyle;
import app.net.TypedSourceLoader;
import app.res.Styleables;
import app.util.DeviceIdHelper;

import kotlin.jvm.internal.Intrinsics;

import app.compat.ContextCompat;

import androidx.appcompat.widget.AppCompatEditText;
import by.dorrinix.ui.base.ViewHelpers;

public final class UnderlinedEditText extends AppCompatEditText {
    public final Paint cursorPaint = new Paint();
    public int errorColor;
    public int focusedColor;
    public boolean hasError;
    public int hintColor;
    public final Rect lineBounds = new Rect();
    public LengthStyle lengthStyle;
    public int textLength;
    public final Paint underlinePaint = new Paint();
    /**
     * Gap in pixels between the bottom of the last text line and the underline.
     */
    public final int underlineOffset = DeviceIdHelper.dpToPixels(3.0f);

    public UnderlinedEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        this.cursorPaint.setColor(Color.BLACK);
        this.cursorPaint.setStrokeWidth(DeviceIdHelper.dpToPixels(4.0f));
        // Runs after the superclass has applied layout attributes, so it overrides any input type
        // set there.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Replaces the default background so the only underline is the one drawn in onDraw.
        setBackgroundColor(Color.TRANSPARENT);
        setAttrs(attributeSet);
    }

    private final void setAttrs(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.UNDERLINED_EDIT_TEXT);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // Indices are positions in Styleables.UNDERLINED_EDIT_TEXT: 1 is the hint, 2 the hint
        // colour, 0 the focus colour and 3 the text size. Each falls back to a resource colour or
        // 14dp; the error colour has no attribute.
        setHint(obtainStyledAttributes.getText(1));
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.hintColor = obtainStyledAttributes.getColor(2, ContextCompat.getColor2(context, R.color.charcoal_grey_54_alpha));
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        this.focusedColor = obtainStyledAttributes.getColor(0, ContextCompat.getColor2(context2, R.color.clear_blue));
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        this.errorColor = ContextCompat.getColor2(context3, R.color.watermelon);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(3, DeviceIdHelper.dpToPixels(14.0f));
        obtainStyledAttributes.recycle();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dimensionPixelSize);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_family_regular)));
        setLetterSpacing(0.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // textLength starts at 0, so empty text never triggers an evaluation and no bar appears
        // until something is typed. Clearing the text later re-evaluates with an empty string.
        if (this.textLength != ViewHelpers.textOf(this).length()) {
            this.textLength = ViewHelpers.textOf(this).length();
            LengthStyle.Companion.getClass();
            this.lengthStyle = TypedSourceLoader.evaluatePasswordStrength(ViewHelpers.textOf(this));
        }
        if (isFocused()) {
            // An error overrides both the focus and hint colours; focus also thickens the line to
            // 2dp against 1dp.
            this.underlinePaint.setColor(this.hasError ? this.errorColor : this.focusedColor);
            this.underlinePaint.setStrokeWidth(DeviceIdHelper.dpToPixels(2.0f));
        } else {
            this.underlinePaint.setColor(this.hasError ? this.errorColor : this.hintColor);
            this.underlinePaint.setStrokeWidth(DeviceIdHelper.dpToPixels(1.0f));
        }
        // Adding the scroll offset keeps the line under the visible area when the text scrolls
        // horizontally.
        int scrollX = getScrollX() + getPaddingLeft();
        getLineBounds(getLineCount() - 1, this.lineBounds);
        float f = ((float) this.lineBounds.bottom) + this.underlineOffset;
        canvas.drawLine((float) scrollX, f, (float) ((getScrollX() + getWidth()) - getPaddingRight()), f, this.underlinePaint);
        LengthStyle lengthStyle2 = this.lengthStyle;
        if (lengthStyle2 != null) {
            this.cursorPaint.setColor(lengthStyle2.getColor());
            // The bar starts at the left edge and covers a fraction of the width; width 300, right
            // padding 0 and divider 3 give 100 px.
            canvas.drawLine((float) scrollX, f, ((float) scrollX) + ((getWidth() - getPaddingRight()) / lengthStyle2.getWidthDivider()), f, this.cursorPaint);
        }
    }

    @Override
    public void setError(CharSequence charSequence) {
        // Stores only the flag, read at the next onDraw, and shows no error popup; a null or empty
        // message clears it.
        this.hasError = !TextUtils.isEmpty(charSequence);
    }
}
