/*
 * At class load, builds an array as long as AdvertType.values() and sets slot 1 to 1. A
 * NoSuchFieldError is swallowed so the array is still assigned.
 */
package by.dorrinix.ab.fragment.car;

import advert.AdvertType;

public abstract class AdvertTypeSwitchMap {
    // Maps AdvertType constants to switch case labels.
    public static final int[] $SwitchMap$advert$AdvertType;

    static {
        int[] mapping = new int[AdvertType.values().length];
        try {
            AdvertType type = AdvertType.ADVERT_CREATION;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$advert$AdvertType = mapping;
    }
}
