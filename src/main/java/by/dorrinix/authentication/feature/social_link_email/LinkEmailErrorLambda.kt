/*
 * Turns a failed email-link request into a Failure event, tagged with the UserEntity class, on the
 * view model's event flow.
 */
package by.dorrinix.authentication.feature.social_link_email

import app.pairs.UserEntity
import by.dorrinix.core.network.Failure

internal class LinkEmailErrorLambda(private val viewModel: SocialLinkEmailViewModel) : suspend (Throwable) -> Unit {

    override suspend fun invoke(t: Throwable) {
        viewModel.eventFlow.emit(Failure(t, UserEntity::class.java))
    }

}
