package by.dorrinix.ab.activity.create_review

import androidx.appcompat.widget.Toolbar
import kotlin.jvm.functions.Function0

class ToolbarProvider(private val activity: CreateReviewActivity) : Function0<Toolbar?> {
    override fun invoke(): Toolbar? {
        // The binding finds the toolbar when it inflates, so this never returns null.
        return activity.binding.toolbar
    }
}
