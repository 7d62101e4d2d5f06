package by.dorrinix.authentication.core.backend

import by.dorrinix.core.network.NetworkErrors
import app.errors.ReadFailureException
import kotlinx.coroutines.flow.FlowCollector

/** Error handler that maps network failures to [ReadFailureException] and rethrows the rest. */
internal val networkErrorCoroutine: suspend FlowCollector<*>.(Throwable) -> Unit = {
    if (NetworkErrors.isNetworkError(it)) {
      // Connectivity failures become ReadFailureException. Every other throwable propagates
      // unchanged, so this handler never emits.
      throw ReadFailureException()
    }
    throw it
  }
