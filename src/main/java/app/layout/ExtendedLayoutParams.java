/*
 * Extends FrameLayout layout params to also hold an AnchorParams reference, and lets width and
 * height be set from a TypedArray through LayoutBaseAttributes.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ExtendedLayoutParams extends FrameLayout.LayoutParams implements LayoutBaseAttributes {
    public AnchorParams anchorParams;

    public ExtendedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setBaseAttributes(TypedArray typedArray, int i, int i2) {
        // The two indexes pick the attributes to read. An attribute that is missing yields 0
        // instead of throwing.
        this.width = typedArray.getLayoutDimension(i, 0);
        this.height = typedArray.getLayoutDimension(i2, 0);
    }
}
