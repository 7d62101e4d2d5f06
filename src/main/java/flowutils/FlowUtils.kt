package flowutils

import kotlinx.coroutines.flow.Flow

object FlowUtils {

    /**
     * Hands the cold request flow on as it is; callers attach the error mapping and the io context.
     */
    @JvmStatic
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow
}
