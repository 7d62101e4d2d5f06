/*
 * Reads the creation mode from the "MODE" serializable extra of the activity's intent. A missing
 * intent or extra fails the null check with its message. An extra of another Serializable type
 * fails the cast with a ClassCastException.
 */
package by.dorrinix.ab.activity.create_review

import kotlin.jvm.internal.Intrinsics
import java.io.Serializable
import mode.CreateMode

class CreateModeExtraProvider(private val activity: CreateReviewActivity) : () -> CreateMode {
    override fun invoke(): CreateMode {
        val serializableExtra: Serializable? =
            activity.intent?.getSerializableExtra("MODE")
        Intrinsics.checkNotNull(
            serializableExtra,
            "null cannot be cast to non-null type by.dorrinix.ab.activity.mode.CreateMode"
        )
        return serializableExtra as CreateMode
    }
}
