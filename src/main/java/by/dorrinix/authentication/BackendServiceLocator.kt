/*
 * Supplies the ApiErrorMapper, resolved from the component's Koin container each time it is
 * invoked.
 */
package by.dorrinix.authentication

import by.dorrinix.authentication.core.backend.ApiErrorMapper
import org.koin.core.component.KoinComponent

internal class BackendServiceLocator(private val scope: KoinComponent) : () -> ApiErrorMapper {

    override fun invoke(): ApiErrorMapper {
        return scope.getKoin().get()
    }
}
