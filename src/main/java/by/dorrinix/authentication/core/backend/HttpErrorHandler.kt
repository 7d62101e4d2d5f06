/*
 * Turns a failure from an auth call into a ClientRuntimeException carrying the resolved backend
 * message when the error body parses as HttpErrors; otherwise the original throwable is rethrown
 * unchanged.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.core.backend.HttpErrors
import app.errors.ClientRuntimeException
import kotlinx.coroutines.flow.FlowCollector
import logging.Logs

class HttpErrorHandler(private val authBackend: AuthBackend) {

    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        val error = authBackend.errorTransformer.parseErrorBody(e, HttpErrors::class.java)
        Logs.logger.info("Error = $error")
        if (error != null) throw ClientRuntimeException(error.resolveMessage())
        throw e
    }
}
