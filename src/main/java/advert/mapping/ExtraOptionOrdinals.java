/*
 * Builds a second ordinal-indexed lookup table over AdvertsOption that numbers nineteen listed
 * constants from 1 to 19. Its order differs from the other table's: BODIES is 10 here but 1 there.
 * Every constant not listed keeps 0, and the array is assigned to the static field only after all
 * entries are written.
 */
package advert.mapping;

import by.dorrinix.ab.repository.model.AdvertsOption;

public abstract class ExtraOptionOrdinals {
    public static final int[] $SwitchMap$by$onliner$ab$repository$model$AdvertsOption;

    static {
        // There is one slot per enum constant, and Java's zero-filling is what marks a constant
        // that has no case number.
        int[] ordinals = new int[AdvertsOption.values().length];
        // Each entry is guarded on its own. If the AdvertsOption class loaded at run time lacks a
        // listed constant, reading it throws NoSuchFieldError, only that entry is skipped, and the
        // rest of the table is still built.
        try {
            ordinals[AdvertsOption.EXCHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.CUSTOMS_CLEARANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.WARRANTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.MANUAL_CONTROL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.NDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.ENGINE_CAPACITY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.ODOMETER_AMOUNT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.PRICE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.YEAR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.BODIES.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.COLORS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.DRIVES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.ENGINE_TYPES.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.SELLERS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.STATES.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.TRANSMISSIONS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.LOCATION.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.CAR.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertsOption.EQUIPMENTS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // For example, the field yields 8 for PRICE and 17 for LOCATION; a 0 read from it means
        // the constant has no case number here.
        $SwitchMap$by$onliner$ab$repository$model$AdvertsOption = ordinals;
    }
}
