/*
 * Holds two stored composable lambdas for the 3-D Secure screen, a title text and a close icon.
 * Callers pass them as slot content, and both take their text from string resources, with the
 * icon's text used as its accessibility description.
 */
package by.dorrinix.payment.feature.card_3ds

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import by.dorrinix.advert.R

object Card3dsContent {
    // 3-D Secure title text.
    val LabelContent: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.label_3ds_secure))
    }

    // Close (cross) icon.
    val CloseIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.button_close),
        )
    }
}
