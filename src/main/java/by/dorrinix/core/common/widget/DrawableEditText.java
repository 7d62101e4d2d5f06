/*
 * An autofill text input that reads four drawables from its DrawableEditText styled attributes and
 * sets them as compound drawables at their intrinsic sizes. It reports autofill type 0.
 */
package by.dorrinix.core.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public abstract class DrawableEditText extends TextInputEditTextAutofill {
    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs, by.dorrinix.advert.R.styleable.DrawableEditText);
        Drawable drawable = typedArrayObtainStyledAttributes.getDrawable(1);
        Drawable drawable2 = typedArrayObtainStyledAttributes.getDrawable(2);
        Drawable drawable3 = typedArrayObtainStyledAttributes.getDrawable(0);
        // The arguments go in the order left, top, right, bottom, which takes attribute indexes 1,
        // 3, 2 and 0.
        setCompoundDrawablesWithIntrinsicBounds(drawable, typedArrayObtainStyledAttributes.getDrawable(3), drawable2, drawable3);
        // The TypedArray is recycled only after all four drawables are read, because it is not
        // usable once recycled.
        typedArrayObtainStyledAttributes.recycle();
    }

    @Override
    public int getAutofillType() {
        // 0 is View.AUTOFILL_TYPE_NONE, so the framework treats this view as holding no autofill
        // value.
        return 0;
    }
}
