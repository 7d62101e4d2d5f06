/*
 * Holds the yes/no "useful review" buttons with their icons, labels and user count. vibrate gives
 * short haptic feedback from the item view's context.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewVoteHolder() : BaseViewHolder() {

    val reviewUsefulUserAmount by lazyItemView<TextView>(R.id.reviewUsefulUserAmount)
    val imageYes by lazyItemView<ImageView>(R.id.imageYes)
    val imageNo by lazyItemView<ImageView>(R.id.imageNo)
    val textYes by lazyItemView<TextView>(R.id.textYes)
    val textNo by lazyItemView<TextView>(R.id.textNo)
    val btnYes by lazyItemView<ConstraintLayout>(R.id.btnYes)
    val btnNo by lazyItemView<ConstraintLayout>(R.id.btnNo)

    fun vibrate() {
        val vibrator = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // On API 26 and above, this makes a 50 ms one-shot vibration at amplitude 30 out of 255.
        // Older devices get a 50 ms vibration at the default strength. Either call needs the
        // VIBRATE permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, 30))
        } else {
            vibrator.vibrate(50)
        }
    }

}
