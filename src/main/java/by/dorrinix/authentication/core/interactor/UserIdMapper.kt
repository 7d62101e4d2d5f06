package by.dorrinix.authentication.core.interactor

import app.pairs.RegistrationUserEntity

import by.dorrinix.authentication.core.entity.UserId

import kotlinx.coroutines.flow.FlowCollector

/**
 * Combines each emitted UserId with the email as a RegistrationUserEntity before forwarding upstream.
 */
class UserIdMapper(
            val upstream: FlowCollector<RegistrationUserEntity>,
            val email: String,
        ) : FlowCollector<UserId> {

            override suspend fun emit(value: UserId) {
                upstream.emit(RegistrationUserEntity(email, value))
            }
        }
