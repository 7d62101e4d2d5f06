/*
 * Opens the private SharedPreferences file car_review_edit, separate from the file used for
 * creation.
 */
package by.dorrinix.ab.storage

import android.content.Context

class EditPreferencesSupplier(private val context: Context) : () -> Any? {
  override fun invoke() = context.getSharedPreferences("car_review_edit", Context.MODE_PRIVATE)
}
