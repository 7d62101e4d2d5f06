package by.dorrinix.authentication.feature.two_factor_auth

import by.dorrinix.advert.R
import kotlin.jvm.internal.a_2
import kotlin.jvm.internal.f_2
import kotlinx.coroutines.flow.FlowCollector
import app.util4.KeyboardUtils

/**
 * One collector serves two flows. Kind 0 enables or disables the get-code button. Any other kind
 * handles the max-tries state.
 */
class ActivityFlowCollector(private val activity: TwoFactorAuthActivity, private val kind: Int) :
    FlowCollector<Boolean>, f_2 {

    override fun a(): a_2 {
        return when (kind) {
            0 -> getFunctionForEnableGetCode()
            else -> getFunctionForSetSupport()
        }
    }

    override suspend fun emit(value: Boolean) {
        when (kind) {
            0 -> {
                activity.binding.getCode.isEnabled = value
            }
            else -> {
                // False is ignored. The button text is replaced only on true.
                if (value) {
                    KeyboardUtils.hideKeyboard(activity)
                    activity.binding.getCode.setText(R.string.error_get_code_max_try)
                }
            }
        }
    }

    private fun getFunctionForSetSupport(): a_2 {
        return a_2(
            activity,
            TwoFactorAuthActivity::class.java,
            "setSupport",
            "setSupport(Z)V")
    }

    private fun getFunctionForEnableGetCode(): a_2 {
        return a_2(
            activity,
            TwoFactorAuthActivity::class.java,
            "enableGetCode",
            "enableGetCode(Z)V")
    }

    /**
     * Equality and hashCode both go only through a(), so they stay consistent with each other.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> &&
            other is f_2 &&
            a() == other.a()
    }

    override fun hashCode(): Int {
        return a().hashCode()
    }
}
