package by.dorrinix.advert.activity

import android.widget.Button

/**
 * The update screen's "update now" button, read from its binding.
 */
class UpdateAppBindingCGetter(private val activity: UpdateAppActivity) : () -> Button {
    override fun invoke(): Button {
        return activity.bindingLazy.retryButton
    }
}
