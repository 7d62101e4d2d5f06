package app.res;

import by.dorrinix.advert.R;

/**
 * The attribute arrays that views read by index, under the names the code uses.
 */
public final class Styleables {
    public static final int[] UNDERLINED_EDIT_TEXT = R.styleable.UnderlinedEditText;

    private Styleables() {
    }
}
