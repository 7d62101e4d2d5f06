/*
 * Collects Boolean flows for TwoFactorAuthActivity, and kind picks the behavior. Kind 0 copies
 * each value into the getCode button's enabled state; any other kind, on true, hides the keyboard
 * and sets the max-tries error text on that button. As a FunctionAdapter, its delegate is a
 * reference to the activity's enableGetCode or setSupport, and equals and hashCode follow that
 * delegate.
 */
package by.dorrinix.authentication.feature.two_factor_auth

import by.dorrinix.advert.R
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import app.util.KeyboardUtils

class ActivityFlowCollector(private val activity: TwoFactorAuthActivity, private val kind: Int) :
    FlowCollector<Boolean>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        // Every kind other than 0 builds the setSupport reference, so collectors of kind 1 and
        // kind 5 on the same activity are treated alike.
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
                // A false value is ignored, so the error label stays until something else resets
                // getCode's text.
                if (value) {
                    KeyboardUtils.hideKeyboard(activity)
                    activity.binding.getCode.setText(R.string.error_get_code_max_try)
                }
            }
        }
    }

    /**
     * Each call builds a new reference object, so equals and hashCode compare freshly built
     * delegates and not cached ones.
     */
    private fun getFunctionForSetSupport(): AdaptedFunctionReference {
        return AdaptedFunctionReference(
            2,
            activity,
            TwoFactorAuthActivity::class.java,
            "setSupport",
            "setSupport(Z)V",
            4)
    }

    private fun getFunctionForEnableGetCode(): AdaptedFunctionReference {
        return AdaptedFunctionReference(
            2,
            activity,
            TwoFactorAuthActivity::class.java,
            "enableGetCode",
            "enableGetCode(Z)V",
            4)
    }

    /**
     * Equality and hashCode both go only through getFunctionDelegate(), so they stay consistent with each other.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
