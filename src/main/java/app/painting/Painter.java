package app.painting;

import androidx.compose.ui.graphics.s_2;

import drawing.DrawScope;

import geometry.LayoutDirection;

/**
 * Base for content that reports an intrinsic size and draws itself into a DrawScope.
 */
public abstract class Painter {
    public float alpha;
    public s_2 colorFilter;

    public LayoutDirection layoutDirection;

    public abstract long getIntrinsicSize();

    public abstract void onDraw(DrawScope drawScope);
}
