/*
 * Makes a PlatformLocale usable as a set element or map key. Equals, hashCode and toString all
 * derive from the language tag, which is recomputed from the wrapped Java locale on each call.
 */
package locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper for a [PlatformLocale] that checks for equality using language tags.
 *
 * @param platformLocale the [PlatformLocale] to wrap.
 */
public final class LocaleWrapper {
    public final PlatformLocale platformLocale;

    public LocaleWrapper(PlatformLocale platformLocale) {
        Intrinsics.checkNotNullParameter(platformLocale, "platformLocale");
        this.platformLocale = platformLocale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocaleWrapper)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return Intrinsics.areEqual(getLanguageTag(), ((LocaleWrapper) obj).getLanguageTag());
    }

    @Override
    public final int hashCode() {
        // Hashes the same string that equals compares, which keeps the equals and hashCode
        // contract.
        return getLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return getLanguageTag();
    }

    public final String getLanguageTag() {
        // Built fresh on each call. For example, a Locale with language en and country US gives
        // en-US.
        String languageTag = this.platformLocale.javaLocale.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "javaLocale.toLanguageTag()");
        return languageTag;
    }
}
