/*
 * Turns each response into a reset-password entity built from the stored username and password.
 * The response content is ignored, so N responses give N identical entities.
 */
package by.dorrinix.authentication.core.interactor

import app.pairs.ResetPasswordEntity
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseCredentialsMapper(
    val collector: FlowCollector<ResetPasswordEntity>,
    val username: String,
    val password: String
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        collector.emit(ResetPasswordEntity(username, password))
    }
}
