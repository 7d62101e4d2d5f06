package app.styleable;

import by.dorrinix.advert.R;

/**
 * The attribute sets the app's own widgets read from their layouts.
 */
public final class OnlinerStyleable {

    public static final int[] EXTENDED_FAB = R.styleable.OnlinerExtendedFabButton;

    private OnlinerStyleable() {
    }
}
