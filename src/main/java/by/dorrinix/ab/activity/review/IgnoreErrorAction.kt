package by.dorrinix.ab.activity.review

/**
 * Error callback for places where a failure needs no reaction at all.
 */
object IgnoreErrorAction : (Throwable) -> Unit {

    // The error is ignored.
    override fun invoke(error: Throwable) {
    }
}
