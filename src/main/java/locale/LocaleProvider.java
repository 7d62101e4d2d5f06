package locale;

/** Provides access to platform locale information. */
public interface LocaleProvider {
    /** Returns a [LocaleSet] with system languages. */
    LocaleSet getLocaleSet();

    /**
     * Returns a [PlatformLocale] instance corresponding to the given language tag.
     *
     * @param languageTag a semantic locale identifier. e.g., "en-US".
     * @return a [PlatformLocale] instance corresponding to the given [languageTag].
     */
    PlatformLocale fromLanguageTag(String languageTag);
}
