/*
 * Supplies the factory for the lazy view model delegate, resolving PaymentTimeoutViewModel from
 * Koin in the owning activity's ViewModelStore and Koin scope.
 */
package by.dorrinix.payment.feature.payment_timeout

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelInitializer(private val owner: ComponentActivity) : () -> PaymentTimeoutViewModel {

    /**
     * Qualifier, parameters and extras producer are always null, so resolution uses the
     * unqualified definition, no parameters and the activity's default creation extras.
     */
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null
    private val extrasProducer: (() -> CreationExtras)? = null

    @OptIn(KoinInternalApi::class)
    override fun invoke(): PaymentTimeoutViewModel {
        return resolveViewModel(
            PaymentTimeoutViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras,
            qualifier,
            owner.getKoinScope(),
            parameters,
        )
    }
}
