/*
 * Creates a new RxJava PublishSubject of Any on every call.
 */
package by.dorrinix.ab.fragment.car

import io.reactivex.rxjava3.subjects.PublishSubject

object SubjectProvider : () -> Any {
    override fun invoke(): Any = PublishSubject.create<Any>()
}
