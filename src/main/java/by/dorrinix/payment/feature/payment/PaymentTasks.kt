/*
 * Starts the payment view model's suspend steps with launch on viewModelScope, so each function
 * returns a Job its Java caller can keep or ignore. Each step runs until it ends or until the view
 * model is cleared, which cancels the scope and every job still running.
 */
@file:JvmName("PaymentTasks")

package by.dorrinix.payment.feature.payment

import androidx.lifecycle.viewModelScope
import by.dorrinix.payment.core.payment.centrifuge.events.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/*
 * The payment screen's suspend steps, started in the view model's scope for its Java callers.
 */

fun launchTransactionStatus(viewModel: PaymentViewModel, status: Status, id: String): Job =
    viewModel.viewModelScope.launch { viewModel.handleTransactionStatus(status, id) }

/**
 * resetLoadingState runs on its own coroutine, so it is not ordered against other steps launched
 * at the same time.
 */
fun launchReset(viewModel: PaymentViewModel): Job =
    viewModel.viewModelScope.launch { viewModel.resetLoadingState() }

/**
 * The order id goes to a fresh OrderLoader, which runs as a single suspend call.
 */
fun launchOrderStatus(viewModel: PaymentViewModel, id: String): Job =
    viewModel.viewModelScope.launch { OrderLoader(viewModel, id).invoke() }

/**
 * The list is passed on unchecked, so its element type is whatever showValidationErrors accepts.
 */
fun launchValidationErrors(viewModel: PaymentViewModel, errors: ArrayList<*>): Job =
    viewModel.viewModelScope.launch { viewModel.showValidationErrors(errors) }

/**
 * collect() with no action drains the flow only for the side effects of its steps.
 */
fun launchOrder(viewModel: PaymentViewModel, subscriptionId: Long): Job =
    viewModel.viewModelScope.launch { viewModel.OrderByIdLoader(subscriptionId).collect() }

/**
 * PaymentActivity also runs loadCards, in its lifecycleScope; this launch ties it to the view
 * model instead.
 */
fun launchCards(viewModel: PaymentViewModel): Job =
    viewModel.viewModelScope.launch { viewModel.loadCards() }

/** The payment got no status in time: the screen shows the timeout notice (cancelChannel). */
@Suppress("UNCHECKED_CAST")
fun launchTimeout(viewModel: PaymentViewModel): Job =
    viewModel.viewModelScope.launch { (viewModel.cancelChannel as MutableSharedFlow<Boolean>).emit(true) }
