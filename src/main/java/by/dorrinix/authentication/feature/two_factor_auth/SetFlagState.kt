/*
 * Emits the given value into the view model's inputEnabled flow, suspending while emit waits.
 */
package by.dorrinix.authentication.feature.two_factor_auth

suspend fun SetFlagState(viewModel: TwoFactorAuthViewModel, enable: Boolean) {
  viewModel.apply { inputEnabled.emit(enable) }
}
