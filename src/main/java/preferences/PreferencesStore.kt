package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The account layer's own preferences (the current account's name).
 */
class PreferencesStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("account_preferences", Context.MODE_PRIVATE)
}
