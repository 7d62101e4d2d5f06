/*
 * Emits the given value into the view model's loading flow, suspending while emit waits.
 */
package by.dorrinix.authentication.feature.two_factor_auth

suspend fun SetLoadingState(viewModel: TwoFactorAuthViewModel, enable: Boolean) {
  viewModel.apply { loading.emit(enable) }
}
