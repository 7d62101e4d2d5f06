package dates

import java.util.Date

/**
 * The time from a moment until now, in milliseconds.
 */
class TimeSpan(private val millis: Long) {
    /** Whole seconds passed. */
    fun elapsed(): Long = millis / 1000
}

/** The span from this moment until now, or null for no moment. */
fun Date?.toTimeSpan(): TimeSpan? = this?.let { TimeSpan(System.currentTimeMillis() - it.time) }
