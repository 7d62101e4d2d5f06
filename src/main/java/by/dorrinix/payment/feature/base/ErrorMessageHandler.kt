/*
 * Emits non-empty text on updateEvents, or null on messageEvents for null or empty text, then
 * false on resultEvents in both cases.
 */
package by.dorrinix.payment.feature.base

internal class ErrorMessageHandler(
    private val m: String?,
    private val vm: BaseViewModel
) {

    suspend operator fun invoke() {
        when {
            m != null && m.isNotEmpty() -> vm.updateEvents.emit(m)
            else -> vm.messageEvents.emit(null)
        }
        vm.resultEvents.emit(false)
    }
}
