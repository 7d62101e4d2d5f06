/*
 * Builds, once at class initialisation, a lookup table indexed by AdvertsOption ordinal. It maps
 * eight listed constants to case numbers 1 to 8, leaves every other constant at 0, and publishes
 * the table through the static field once it is filled.
 */
package advert.mapping;

import by.dorrinix.ab.repository.model.AdvertsOption;

public abstract class AdvertsOptionOrdinals {
    public static final int[] $SwitchMap$by$onliner$ab$repository$model$AdvertsOption;

    static {
        // Sizing the array by values().length makes every ordinal a valid index, and Java
        // zero-fills it, so an unlisted constant reads 0.
        int[] ordinals = new int[AdvertsOption.values().length];
        try {
            ordinals[AdvertsOption.BODIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.COLORS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.DRIVES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.ENGINE_TYPES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.EQUIPMENTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.SELLERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.STATES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.TRANSMISSIONS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$by$onliner$ab$repository$model$AdvertsOption = ordinals;
    }
}
