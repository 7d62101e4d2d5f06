/*
 * Opens the private SharedPreferences file named car_review_create from the given context when
 * invoked.
 */
package by.dorrinix.ab.storage

import android.content.Context

class CreatePreferencesSupplier(private val context: Context) : () -> Any? {
  override fun invoke() = context.getSharedPreferences("car_review_create", Context.MODE_PRIVATE)
}
