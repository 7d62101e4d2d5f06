/*
 * Holds a fixed Locale for Russian as used in Belarus (ru-BY).
 */
package app.util;

import java.util.Locale;

public abstract class LocaleConstants {
    public static final Locale RUSSIAN_BELARUS = new Locale("ru", "BY");
}
