package by.dorrinix.authentication.core.interactor

import authresult.EmailUserId

import by.dorrinix.authentication.core.entity.UserId

import kotlinx.coroutines.flow.FlowCollector

/**
 * Combines each emitted UserId with the email as an EmailUserId before forwarding upstream.
 */
class UserIdMapper(
            val upstream: FlowCollector<Any>,
            val email: String,
        ) : FlowCollector<UserId> {

            override suspend fun emit(value: UserId) {
                upstream.emit(EmailUserId(email, value))
            }
        }
