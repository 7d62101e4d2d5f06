package by.dorrinix.payment.feature.payment.controller.model;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import logging.Logs;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Animates a view's height. Mode 0 shrinks the CVV field of a card holder, mode 1 grows it
 * and ends with wrap_content, any other mode shrinks a plain view.
 */
public final class HeightAnimation extends Animation {
    /**
     * Full height in pixels: the start height for the shrinking modes and the end height for mode
     * 1.
     */
    public final int height;
    public final int mode;
    public final Object target;

    public HeightAnimation(int height, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.height = height;
    }

    /**
     * f runs from 0 to 1. Modes 0 and default shrink linearly: with height 120 and f 0.25 the view
     * gets 120 - 30 = 90. At f == 1 they skip the zero-height step and call ViewHelpers.hide on the view
     * instead.
     */
    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0: {
                if (f == 1) {
                    ViewHelpers.hide(((CardViewHolder) this.target).getCvvLayout());
                    return;
                }
                ViewGroup.LayoutParams layoutParams = ((CardViewHolder) this.target).getCvvLayout().getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = this.height - ((int) (((float) this.height) * f));
                }
                ((CardViewHolder) this.target).getCvvLayout().requestLayout();
                return;
            }
            case 1: {
                // Mode 1 grows linearly: with height 120 and f 0.5 the value is 60. The last frame
                // switches to WRAP_CONTENT, so the field ends at its content size, not at a fixed
                // pixel value.
                int newHeight = f == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (((float) this.height) * f);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Height = ");
                stringBuilder.append(((CardViewHolder) this.target).getCvvLayout().getHeight());
                stringBuilder.append(", new = ");
                stringBuilder.append(newHeight);
                Logs.INSTANCE.i(stringBuilder.toString());
                ViewGroup.LayoutParams layoutParams2 = ((CardViewHolder) this.target).getCvvLayout().getLayoutParams();
                if (layoutParams2 != null) {
                    // a zero height is replaced by one pixel
                    layoutParams2.height = newHeight != 0 ? newHeight : 1;
                }
                ((CardViewHolder) this.target).getCvvLayout().requestLayout();
                return;
            }
            default:
                if (f == 1.0F) {
                    ViewHelpers.hide((View) this.target);
                    return;
                }
                View view = (View) this.target;
                // Unlike the card modes, this path does not check for missing layout params, so
                // the target view must already have them.
                view.getLayoutParams().height = this.height - ((int) (((float) this.height) * f));
                view.requestLayout();
                return;
        }
    }

    @Override
    public final boolean willChangeBounds() {
        // True in every mode, because every mode changes the layout height each frame.
        switch (this.mode) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Shortcut for the growing mode 1.
     */
    public HeightAnimation(int height, CardViewHolder cardViewHolder) {
        this(height, 1, cardViewHolder);
    }
}
