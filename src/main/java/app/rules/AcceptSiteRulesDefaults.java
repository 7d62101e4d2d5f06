package app.rules;

import androidx.compose.runtime.internal.e_2;

/**
 * Holds a single constant, defaultValue, which is always 0.
 */
public abstract class AcceptSiteRulesDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        int version = e_2.a;
    }
}
