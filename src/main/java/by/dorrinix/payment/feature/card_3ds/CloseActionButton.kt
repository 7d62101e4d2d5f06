/*
 * Draws a white-tinted close icon in an IconButton whose click runs FinishActivityAction,
 * cancelling and finishing the activity just as the back press does.
 */
package by.dorrinix.payment.feature.card_3ds

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import by.dorrinix.advert.R

internal class CloseActionButton(
    private val activity: Activity,
) {
    @Composable
    operator fun invoke() {
        // FinishActivityAction is itself a () -> Unit, so it serves directly as onClick.
        IconButton(onClick = FinishActivityAction(activity)) {
            Image(
                painterResource(R.drawable.ic_clear),
                null,
                colorFilter = ColorFilter.tint(colorResource(R.color.white))
            )
        }
    }
}
