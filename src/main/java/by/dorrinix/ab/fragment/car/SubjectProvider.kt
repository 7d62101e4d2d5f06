package by.dorrinix.ab.fragment.car

import io.reactivex.rxjava3.subjects.b_2

/**
 * Each call builds a new instance, so callers never share one.
 */
object SubjectProvider : () -> Any {
    override fun invoke(): Any = b_2<Any>()
}
