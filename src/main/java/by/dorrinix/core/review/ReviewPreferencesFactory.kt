package by.dorrinix.core.review

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * Builds the review preferences on the application context that Koin's androidContext holds.
 */
class ReviewPreferencesFactory(private val module: ReviewModule) : () -> ReviewPreferences {
    override fun invoke(): ReviewPreferences {
        return ReviewPreferences(GlobalContext.get().get<Context>())
    }
}
