/*
 * Handles a received captcha token: unless the token or captcha id is missing, it runs
 * VerifyCaptchaCoroutine with the repository, id, type and token as a flow on the repository's I/O
 * context. Each response sets isCompleted, is tracked as a CaptchaVerifiedEvent and becomes a
 * Success state, while errors pass through NetworkFlows.handleErrors into a Failure state. The
 * work runs in viewModelScope, not in a scope of the activity.
 */
package by.dorrinix.authentication.feature.captcha

import androidx.lifecycle.viewModelScope
import by.dorrinix.authentication.core.backend.VerifyCaptchaCoroutine
import by.dorrinix.authentication.core.entity.CaptchaVerificationResponse
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.Success
import analytics.AnalyticsTracker
import flowutils.FlowUtils
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OnTokenReceived(
    private val captchaId: String?,
    private val activity: CaptchaActivity,
    private val type: String
) : (String?) -> Unit {

    override fun invoke(token: String?) {
        val t = token
        // A null or empty token returns before any state is emitted.
        if (t.isNullOrEmpty()) return

        val cid = captchaId
        // A null captcha id also returns early, so no request is made.
        if (cid == null) return

        val vm = activity.viewModel
        val id = cid

        // Verifies the token and publishes loading, success or failure to the view model state.
        vm.viewModelScope.launch {
            vm.state.emit(Empty())

            val factory = NetworkFlows
            val interactor = vm.interactor

            val repository = interactor.repository
            val block = VerifyCaptchaCoroutine(repository, id, type, t)

            val cold = FlowUtils.wrap(flow(block))
            val onCollect = cold.flowOn(repository.ioContext)

            val second = onCollect.onEach { response ->
                vm.isCompleted = true
                val tracker = AnalyticsTracker
                tracker.track(CaptchaVerifiedEvent((response as CaptchaVerificationResponse).token))
                vm.state.emit(Success(CaptchaVerificationResponse::class.java, response))
            }

            val onAction: suspend (Throwable) -> Unit = { target ->
                vm.state.emit(Failure(target, CaptchaVerificationResponse::class.java))
            }

            // launchIn starts a separate job, so the outer coroutine ends without waiting for the
            // result.
            val third = factory.handleErrors(onAction, second).launchIn(vm.viewModelScope)
        }
    }
}
