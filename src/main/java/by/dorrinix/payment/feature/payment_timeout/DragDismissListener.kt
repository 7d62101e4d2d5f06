/*
 * Reacts to a drag-dismiss event of any direction by starting the activity's slide-out hide.
 */
package by.dorrinix.payment.feature.payment_timeout

import app.futured.hauler.DragDirection

class DragDismissListener(

    private val activity: PaymentTimeoutActivity

) : (DragDirection) -> Unit {

    override fun invoke(event: DragDirection) {
        activity.hideSnackbar()
    }
}
