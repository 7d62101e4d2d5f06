/*
 * Reacts to results sent back to AdvertActivity, and the kind fixed at construction picks the
 * reaction; nothing happens unless the result code is RESULT_OK. Kind 0 moves the photo pager to a
 * returned position, and kind 1 asks the presenter to reload the advert. Any other kind passes the
 * returned advert id and payment status on as the activity's own OK result, then finishes the
 * activity.
 */
package by.dorrinix.ab.activity.advert

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import by.dorrinix.payment.core.payment.centrifuge.events.Status

class AdvertActivityResultHandler(
    val activity: AdvertActivity,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val resultIntent = activityResult.data
                    // If the intent lacks the position extra, the pager's current item is used, so
                    // the page stays put. If no intent came back at all, the position falls back
                    // to 0.
                    var newPhotoPosition = (resultIntent?.getIntExtra(
                        "advert_photos_position",
                        activity.photosPager.currentItem
                    ) ?: 0)
                    val photoPager = activity.photosPager
                    photoPager.setCurrentItem(newPhotoPosition, false)
                }
                return
            }

            1 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.presenter.loadAdvert()
                }
                return
            }

            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val resultIntent = activityResult.data
                    var advertId = resultIntent?.getStringExtra("advert_id")
                    var status: Status? = resultIntent?.getParcelableExtra(
                        "PAYMENT_STATUS"
                    )
                    // A new intent carries the same two extras up to whoever started
                    // AdvertActivity.
                    val intent = Intent()
                    intent.putExtra("advert_id", advertId)
                    intent.putExtra("PAYMENT_STATUS", (status as Parcelable))
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                return
            }
        }
    }
}
