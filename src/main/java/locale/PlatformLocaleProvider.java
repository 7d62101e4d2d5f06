/*
 * Turns the system locale list into a LocaleSet of LocaleWrapper objects and caches it together
 * with the LocaleList it was built from. The cache is reused only when LocaleList.getDefault()
 * returns that same object; otherwise the set is rebuilt. Both cache fields are read and written
 * only while holding the lock object, so a caller never gets a set paired with the wrong list.
 * fromLanguageTag does no caching and builds a new PlatformLocale each time.
 */
package locale;

import android.os.LocaleList;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/** [LocaleProvider] for Android api level >= 24 which wraps [LocaleList.getDefault()]. */
public final class PlatformLocaleProvider implements LocaleProvider {
    public LocaleSet cachedLocaleSet;
    public LocaleList lastPlatformLocales;
    public final p0 lock = new p0(6);

    @Override
    public final LocaleSet getLocaleSet() {
        LocaleList platformLocales = LocaleList.getDefault();
        Intrinsics.checkNotNullExpressionValue(platformLocales, "getDefault()");
        p0 lock = this.lock;
        synchronized (lock) {
            LocaleSet localeSet = this.cachedLocaleSet;
            // This is a reference comparison: a different LocaleList object, even one with equal
            // contents, causes a rebuild.
            if (localeSet != null && platformLocales == this.lastPlatformLocales) {
                return localeSet;
            }
            ArrayList arrayList = new ArrayList(platformLocales.size());
            int size = platformLocales.size();
            // Keeps the system preference order in the list passed to LocaleSet.
            for (int i = 0; i < size; i++) {
                Locale locale = platformLocales.get(i);
                Intrinsics.checkNotNullExpressionValue(locale, "platformLocaleList[position]");
                PlatformLocale platformLocale = new PlatformLocale(locale);
                arrayList.add(new LocaleWrapper(platformLocale));
            }
            LocaleSet newLocaleSet = new LocaleSet(arrayList);
            // Both fields change together inside the lock, so the cached set always matches the
            // stored list.
            this.lastPlatformLocales = platformLocales;
            this.cachedLocaleSet = newLocaleSet;
            return newLocaleSet;
        }
    }

    @Override
    public final PlatformLocale fromLanguageTag(String languageTag) {
        Intrinsics.checkNotNullParameter(languageTag, "languageTag");
        Locale forLanguageTag = Locale.forLanguageTag(languageTag);
        Intrinsics.checkNotNullExpressionValue(forLanguageTag, "forLanguageTag(languageTag)");
        return new PlatformLocale(forLanguageTag);
    }
}
