/*
 * Holds five shared IndexedValue constants, built with the consecutive numbers 12 through 16.
 */
package app.tempstore;

import shared.IndexedValue;

public abstract class ErrorCodes {
    public static final IndexedValue codeTwelve = new IndexedValue(12);
    public static final IndexedValue codeThirteen = new IndexedValue(13);
    public static final IndexedValue codeFourteen = new IndexedValue(14);
    public static final IndexedValue codeFifteen = new IndexedValue(15);
    public static final IndexedValue codeSixteen = new IndexedValue(16);
}
