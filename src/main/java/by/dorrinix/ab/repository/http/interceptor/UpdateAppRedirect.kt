/*
 * Gives a callback that calls launchSync on the interceptor's account manager, then opens the
 * update screen with the message.
 */
package by.dorrinix.ab.repository.http.interceptor

import android.content.Intent

import by.dorrinix.advert.activity.UpdateAppActivity

class UpdateAppRedirect(
    private val finalMessage: String?,
    private val repositoryErrorInterceptor: ErrorResponseInterceptor
) : () -> Unit {
    override fun invoke() {
        val updateMessage: String = finalMessage ?: ""
        UpdateAppActivity.NO_VALUE.run {
            val intent = Intent(repositoryErrorInterceptor.context, UpdateAppActivity::class.java).apply {
                putExtra("KEY_MESSAGE", updateMessage)
                // NEW_TASK lets startActivity work from a context that is not an Activity, and the
                // update screen is also kept out of the recents list.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }
            repositoryErrorInterceptor.account.accountManager().launchSync()
            repositoryErrorInterceptor.context.startActivity(intent)
        }
    }
}
