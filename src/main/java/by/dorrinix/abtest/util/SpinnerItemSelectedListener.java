/*
 * Serves as a spinner selection listener with two behaviours chosen by constructor and stored in
 * state. In state 0 it forwards events to two Kotlin function callbacks. In state 1 it wraps a
 * MaterialSpinner, animates its floating label as selection moves on or off item 0, and forwards
 * events to an optional wrapped listener. The fields first and second hold different types in each
 * state, and the casts rely on the constructors pairing them correctly.
 */
package by.dorrinix.abtest.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AdapterView;

import by.dorrinix.ab.widget.MaterialSpinner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * 0 comes from the function constructors and 1 from the spinner constructor. Any value other
     * than 0 takes the spinner path.
     */
    public int state;
    public final Object first;
    public final Object second;

    public SpinnerItemSelectedListener(Function4 onItemSelected, Function1 onNothingSelected) {
        state = 0;
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        Intrinsics.checkNotNullParameter(onNothingSelected, "onNothingSelected");
        this.first = onItemSelected;
        this.second = onNothingSelected;
    }

    public SpinnerItemSelectedListener(Function4 onItemSelected) {
        // InputSanitizer's no-op kind becomes the nothing-selected handler, so state 0
        // always has one to call.
        this(onItemSelected, new InputSanitizer(2));
    }

    public SpinnerItemSelectedListener(MaterialSpinner spinner, AdapterView.OnItemSelectedListener listener) {
        state = 1;
        this.first = spinner;
        this.second = listener;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (state) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                ((Function4) first).invoke(parent, view, position, id);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                MaterialSpinner materialSpinner = (MaterialSpinner) first;
                // The label floats only when it is down and a non-hint item is picked. If the
                // animator is still running, reversing it turns it back rather than restarting
                // from the beginning.
                if (!materialSpinner.labelFloated && position != 0) {
                    materialSpinner.labelFloated = true;
                    Animator labelAnimator = materialSpinner.labelAnimator;
                    if (labelAnimator != null && labelAnimator.isRunning()) {
                        ValueAnimator valueAnimator = materialSpinner.labelAnimator;
                        if (valueAnimator != null) {
                            valueAnimator.reverse();
                        }
                    } else {
                        ObjectAnimator objectAnimator = materialSpinner.labelAnimator;
                        if (objectAnimator != null) {
                            objectAnimator.start();
                        }
                    }
                } else if (materialSpinner.labelFloated && position == 0) {
                    materialSpinner.labelFloated = false;
                    ValueAnimator valueAnimator = materialSpinner.labelAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.reverse();
                    }
                }
                // Position 0 is the hint item, so the wrapped listener sees shifted positions
                AdapterView.OnItemSelectedListener listener = (AdapterView.OnItemSelectedListener) second;
                if (listener != null) {
                    // Position 3 reaches the wrapped listener as 2. Position 0 arrives as -1.
                    listener.onItemSelected(parent, view, position - 1, id);
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        switch (state) {
            case 0: {
                ((Function1) second).invoke(parent);
                break;
            }
            default: {
                AdapterView.OnItemSelectedListener listener = (AdapterView.OnItemSelectedListener) second;
                // A spinner built with a null listener still animates its label but forwards
                // nothing.
                if (listener != null) {
                    listener.onNothingSelected(parent);
                }
            }
        }
    }
}
