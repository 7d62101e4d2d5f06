@file:JvmName("ChoosePaymentTasks")

package by.dorrinix.payment.feature.choose_payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * The payment-method screen's suspend steps, started in the view model's scope for its Java
 * callers.
 */

fun launchLoadMethods(viewModel: ChoosePaymentViewModel): Job =
    viewModel.viewModelScope.launch { LoadPaymentMethodsLambda(viewModel).invoke() }

fun launchAddCardError(viewModel: ChoosePaymentViewModel): Job =
    viewModel.viewModelScope.launch { AddCardErrorHandler(viewModel).invoke(this) }
