package by.dorrinix.ab.activity.create_review

import androidx.appcompat.widget.Toolbar
import kotlin.jvm.functions.Function0

class ToolbarProvider(private val activity: CreateReviewActivity) : Function0<Toolbar?> {
    override fun invoke(): Toolbar? {
        // A null or non-Toolbar value throws here, so this never returns null.
        return activity.binding.listHolder.toolbarContent as Toolbar
    }
}
