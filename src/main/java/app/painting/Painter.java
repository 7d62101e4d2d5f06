/*
 * Base for drawable content: subclasses supply intrinsic size and drawing, while alpha, color
 * filter and layout direction are mutable fields.
 */
package app.painting;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class Painter {
    public float alpha;
    public ColorFilter colorFilter;

    public LayoutDirection layoutDirection;

    public abstract long getIntrinsicSize();

    public abstract void onDraw(DrawScope drawScope);
}
