package app.ui;

import app.util.DeviceIdHelper;

/**
 * The sizes of the extended button, in the order of its size attribute: the height when it shows
 * its text and the side of the round button when it shows only its icon.
 */
public enum FabSize {
    NORMAL(48f, 56f),
    MINI(40f, 40f);

    private final float expandedDp;
    private final float collapsedDp;

    FabSize(float expandedDp, float collapsedDp) {
        this.expandedDp = expandedDp;
        this.collapsedDp = collapsedDp;
    }

    public final int expandedSize() {
        return DeviceIdHelper.dpToPixels(expandedDp);
    }

    public final int collapsedSize() {
        return DeviceIdHelper.dpToPixels(collapsedDp);
    }
}
