/*
 * Returns the error view's content root from the chat activity's binding, cast to a Button, each
 * time it is invoked.
 */
package by.dorrinix.chat.feature.privateChat

import android.widget.Button
import app.binding.ViewStateBinding

class ButtonProvider(
    private val activity: ChatActivity
) : () -> Button {
    override fun invoke(): Button {
        return (activity.binding.error as ViewStateBinding).contentRoot as Button
    }
}
