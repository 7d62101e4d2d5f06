/*
 * Supplies the app-private preferences store named DOMAIN_PREFERENCES as a function object,
 * fetched from the held context on each call.
 */
package by.dorrinix.ab.repository.http

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProvider(
    private val context: Context
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences("DOMAIN_PREFERENCES", Context.MODE_PRIVATE)
    }
}
