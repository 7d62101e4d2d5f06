/*
 * Reads the url and callback extras from the activity's intent, falling back to an empty string
 * and an empty list, and hands both to Card3dsViewModelScreen.
 */
package by.dorrinix.payment.feature.card_3ds

import androidx.compose.runtime.Composable

internal class Card3dsScreenContent(
    private val activity: Card3dsSecureActivity,
) {
    @Composable
    operator fun invoke() {
        val url = activity.intent.extras?.getString("url", "").orEmpty()
        val callback = activity.intent.getStringArrayListExtra("callback") ?: arrayListOf()

        Card3dsViewModelScreen(url, callback)
    }
}
