package by.dorrinix.authentication.core.backend

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

public class SuccessfulResponseFilter(
    public val downstream: FlowCollector<Any?>
): FlowCollector<Response<*>> {

    /**
     * Проверяет результат на успешность,
     * и пропускает в коллектор если ошибок нет.
     * В противном случае транслирует ошибку.
     */
    override suspend fun emit(value: Response<*>) {
        // Retrofit counts only 2xx codes as successful.
        if (!value.isSuccessful) {
            // HttpException keeps the failed response, so the catch mappers can inspect it;
            // downstream never receives it.
            throw HttpException(value)
        }

        downstream.emit(value)
    }
}
