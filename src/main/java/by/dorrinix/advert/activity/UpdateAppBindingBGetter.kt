package by.dorrinix.advert.activity

import android.widget.TextView

/**
 * The update screen's message view, read from its binding.
 */
class UpdateAppBindingBGetter(private val activity: UpdateAppActivity) : () -> TextView {
    override fun invoke(): TextView {
        return activity.bindingLazy.messageView
    }
}
