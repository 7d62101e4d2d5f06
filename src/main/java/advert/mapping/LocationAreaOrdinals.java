/*
 * Maps the ordinals of AdvertsOptionLocationArea's COUNTRY, REGION and CITY to 1, 2 and 3 in a
 * static table built at class initialisation. Any other constant is left at 0, and each entry is
 * guarded against NoSuchFieldError separately.
 */
package advert.mapping;

import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea;

public abstract class LocationAreaOrdinals {
    public static final int[] $SwitchMap$by$onliner$ab$repository$model$AdvertsOptionLocationArea;

    static {
        int[] ordinals = new int[AdvertsOptionLocationArea.values().length];
        try {
            ordinals[AdvertsOptionLocationArea.COUNTRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOptionLocationArea.REGION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOptionLocationArea.CITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$by$onliner$ab$repository$model$AdvertsOptionLocationArea = ordinals;
    }
}
