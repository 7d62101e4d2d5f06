/*
 * Hosts the 3-D Secure screen: onCreate sets Compose content built from this activity and sends
 * the system back press to FinishActivityAction, which sets RESULT_CANCELED and finishes.
 */
package by.dorrinix.payment.feature.card_3ds

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent

class Card3dsSecureActivity : androidx.appcompat.app.AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Card3dsScreenContent(this@Card3dsSecureActivity)() }
        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FinishActivityAction(this@Card3dsSecureActivity).invoke()
                }
            })
    }
}
