/*
 * Builds a lookup once, at class load, from each AdvertsOption constant's ordinal to a fixed case
 * number from 1 to 12. A switch can then branch on these stable numbers even if the enum's
 * declaration order changes. Constants that are not listed keep 0.
 */
package format;

import by.dorrinix.ab.repository.model.AdvertsOption;

// Case numbers used when switching over AdvertsOption values
public abstract class AdvertsOptionOrdinals {
    /**
     * The index is ordinal() and the value is the case number. A value of 0 means no case.
     */
    static public final int[] $SwitchMap$by$onliner$ab$repository$model$AdvertsOption;

    static {
        // The array is sized from values(), so every ordinal that exists at run time has a slot.
        int[] cases = new int[AdvertsOption.values().length];
        // Each assignment has its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, and this way it skips only its own slot instead of failing class
        // initialisation.
        try {
            cases[AdvertsOption.CUSTOMS_CLEARANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.EXCHANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.MANUAL_CONTROL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.WARRANTY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.NDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.BODIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.COLORS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.DRIVES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.ENGINE_TYPES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.SELLERS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.STATES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdvertsOption.TRANSMISSIONS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$by$onliner$ab$repository$model$AdvertsOption = cases;
    }
}
