/*
 * Shared Locale constant with language "ru" and country "BY".
 */
package by.dorrinix.abtest.util;

import java.util.Locale;

public abstract class Locales {
    public static final Locale RU_BY = new Locale("ru", "BY");
}
