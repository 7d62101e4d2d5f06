/*
 * Holds one constant, defaultValue, which the static initializer sets to 0.
 */
package app.rules;

public abstract class AcceptSiteRulesDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
