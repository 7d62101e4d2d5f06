/*
 * A callable that marks the activity result canceled and then finishes it; with a null activity it
 * does nothing.
 */
package by.dorrinix.payment.feature.card_3ds

import android.app.Activity

internal class FinishActivityAction(
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }
}
