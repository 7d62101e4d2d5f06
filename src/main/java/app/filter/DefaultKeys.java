/*
 * Two shared IndexedVariant constants, built once at class load with arguments 3 and 4.
 */
package app.filter;

import shared.IndexedVariant;

public abstract class DefaultKeys {
    public static final IndexedVariant primary = new IndexedVariant(3);
    public static final IndexedVariant secondary = new IndexedVariant(4);
}
