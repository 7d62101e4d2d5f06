package locale;

import android.os.Build;

import app.review.mapping.ReviewFormMapper;

/** Contains a static reference to a [LocaleProvider] instance suitable for the version of Android. */
public abstract class LocaleHolder {
    public static final LocaleProvider PROVIDER;

    static {
        LocaleProvider platformLocaleProvider;
        // LocaleList exists only from API 24 on. Older devices get ReviewFormMapper instead.
        if (Build.VERSION.SDK_INT >= 24) {
            platformLocaleProvider = new PlatformLocaleProvider();
        } else {
            platformLocaleProvider = new ReviewFormMapper();
        }
        PROVIDER = platformLocaleProvider;
    }
}
