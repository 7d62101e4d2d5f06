/*
 * Draws the 3-D Secure top bar with an empty title and a close button that cancels and finishes
 * the given activity, using clear_blue background and white content colors.
 */
package by.dorrinix.payment.feature.card_3ds

import android.app.Activity
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import by.dorrinix.advert.R

internal class Card3dsScaffoldContent(
    private val activity: Activity,
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = {},
            navigationIcon = { CloseActionButton(activity)() },
            backgroundColor = colorResource(R.color.clear_blue),
            contentColor = colorResource(R.color.white)
        )
    }
}
