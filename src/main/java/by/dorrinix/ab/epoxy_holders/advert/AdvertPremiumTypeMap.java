/*
 * Maps each AdvertPremiumType ordinal to a case number: PREMIUM to 1, STICKY to 2, and any other
 * constant to the array default of 0.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType;

// Lookup table used by switches over AdvertPremiumType.
public abstract class AdvertPremiumTypeMap {
    public static final int[] $SwitchMap$by$onliner$ab$repository$model$advert$premium$AdvertPremiumType;

    static {
        int[] ordinals = new int[AdvertPremiumType.values().length];
        // NoSuchFieldError is swallowed, so a constant missing from AdvertPremiumType at run time
        // is skipped instead of failing class initialization.
        try {
            ordinals[AdvertPremiumType.PREMIUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdvertPremiumType.STICKY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$by$onliner$ab$repository$model$advert$premium$AdvertPremiumType = ordinals;
    }
}
