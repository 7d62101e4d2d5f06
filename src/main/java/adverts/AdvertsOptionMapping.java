/*
 * Lookup table from each AdvertsOption constant's ordinal to a fixed case number from 1 to 8, for
 * switch statements on that enum. The array is sized by the enum's value count at run time, and
 * slots for constants not listed stay 0.
 */
package adverts;

import by.dorrinix.ab.repository.model.AdvertsOption;

public abstract class AdvertsOptionMapping {
    public static final int[] $SwitchMap$by$onliner$ab$repository$model$AdvertsOption = new int[AdvertsOption.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // raises NoSuchFieldError only for that entry and leaves its slot 0, instead of failing
        // class initialisation.
        try {
            $SwitchMap$by$onliner$ab$repository$model$AdvertsOption[AdvertsOption.BODIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$by$onliner$ab$repository$model$AdvertsOption[AdvertsOption.COLORS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$by$onliner$ab$repository$model$AdvertsOption[AdvertsOption.DRIVES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$by$onliner$ab$repository$model$AdvertsOption[AdvertsOption.ENGINE_TYPES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$by$onliner$ab$repository$model$AdvertsOption[AdvertsOption.EQUIPMENTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$by$onliner$ab$repository$model$AdvertsOption[AdvertsOption.SELLERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$by$onliner$ab$repository$model$AdvertsOption[AdvertsOption.STATES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$by$onliner$ab$repository$model$AdvertsOption[AdvertsOption.TRANSMISSIONS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
