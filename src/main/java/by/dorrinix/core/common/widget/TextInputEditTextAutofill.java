package by.dorrinix.core.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text field inside a TextInputLayout; subclasses decide what the autofill framework
 * may offer it.
 */
public class TextInputEditTextAutofill extends TextInputEditText {
    public TextInputEditTextAutofill(Context context) {
        super(context);
    }

    public TextInputEditTextAutofill(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputEditTextAutofill(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
