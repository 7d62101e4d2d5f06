/*
 * Emits false on resultEvents and only then calls the view model's initialize.
 */
package by.dorrinix.payment.feature.base

internal class ResetFlagCoroutine(
    private val vm: BaseViewModel
) {

    suspend operator fun invoke() {
        vm.resultEvents.emit(false)
        vm.initialize()
    }
}
