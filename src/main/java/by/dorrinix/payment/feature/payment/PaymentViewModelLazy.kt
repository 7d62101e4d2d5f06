/*
 * Resolves the activity's PaymentViewModel through Koin. It reads the activity's ViewModelStore,
 * default creation extras and Koin scope, then passes them to resolveViewModel with no key,
 * qualifier or parameters. Because the store belongs to the activity, calls on the same activity
 * share whatever instance that store holds.
 */
package by.dorrinix.payment.feature.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class PaymentViewModelLazy(
    private val thisViewModel: ComponentActivity
) : () -> PaymentViewModel {
    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras)? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): PaymentViewModel {
        val viewModelStore = thisViewModel.viewModelStore
        // extrasProducer is always null here, so the activity's default creation extras are always
        // used.
        val defaultCreationExtras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        val scope = thisViewModel.getKoinScope()

        return resolveViewModel(
            vmClass = PaymentViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = defaultCreationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
