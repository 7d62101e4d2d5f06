package app.review;

import android.text.Editable;

import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;

import kotlin.Unit;

/** The number format a review form field's text watcher keeps: whole or decimal numbers. */
public enum KeyboardType {
    NUMBER,
    DECIMAL;

    public static final Companion Companion = new Companion();

    /** Hands out the text watcher that keeps a field's text in its keyboard type's format. */
    public static final class Companion {
        /** A field without a keyboard type gets no watcher. */
        public CallbackTextWatcher createTextWatcher(KeyboardType type) {
            if (type == null) {
                return null;
            }
            return new CallbackTextWatcher(editable -> {
                keep((Editable) editable, type);
                return Unit.INSTANCE;
            }, null, 6);
        }
    }

    /**
     * NUMBER keeps the digits; DECIMAL keeps the digits and the first separator, a comma becoming
     * a point ("1,6" gives "1.6"), as the form reads the value as a number.
     */
    static void keep(Editable text, KeyboardType type) {
        StringBuilder kept = new StringBuilder();
        boolean separator = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                kept.append(c);
            } else if (type == DECIMAL && (c == '.' || c == ',') && !separator) {
                kept.append('.');
                separator = true;
            }
        }
        // The replacement calls the watcher again, and then the text is already kept as it is.
        if (!kept.toString().contentEquals(text)) {
            text.replace(0, text.length(), kept);
        }
    }
}
