/*
 * Holds three static int arrays that the static block fills once; the toolbar and navigation
 * arrays hold the same single value, and the photo array holds three values.
 */
package by.dorrinix.advert;

public abstract class AdvertStyleables {
    public static final int[] navigationAttrs;
    public static final int[] photoAttrs;
    public static final int[] toolbarAttrs;

    static {
        toolbarAttrs = new int[]{2130969126};
        navigationAttrs = new int[]{2130969126};
        photoAttrs = new int[]{2130969627, 2130969646, 2130969648};
    }
}
