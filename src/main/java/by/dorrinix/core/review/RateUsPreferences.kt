package by.dorrinix.core.review

/**
 * The rate-us counters in the review preferences: APP_LAUNCHED counts the app's launches,
 * APP_LAUNCH_COUNT_AFTER_SHOW is the launch from which the dialog is offered (10 when unset) and
 * IS_SHOWED stops it once it has been shown.
 */
object RateUsPreferences {

    @JvmStatic
    var IS_SHOWED: Boolean
        get() = ReviewModule.getPreferences().preferences.getBoolean("IS_SHOWED", false)
        set(value) {
            ReviewModule.getPreferences().preferences.edit().putBoolean("IS_SHOWED", value).apply()
        }

    /** Counts one launch of the app. */
    @JvmStatic
    fun onAppLaunched() {
        val preferences = ReviewModule.getPreferences().preferences
        preferences.edit().putInt("APP_LAUNCHED", preferences.getInt("APP_LAUNCHED", 0) + 1).apply()
    }
}
