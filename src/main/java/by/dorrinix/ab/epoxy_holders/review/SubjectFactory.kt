/*
 * Acts as a zero-argument function object that returns a new PublishSubject each time it is
 * invoked. The two shared instances differ only in their kind value.
 */
package by.dorrinix.ab.epoxy_holders.review

import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.jvm.internal.Lambda

/**
 * Arity 0 in Lambda together with () -> Any lets an instance be passed anywhere a no-argument
 * factory is expected.
 */
class SubjectFactory(private val kind: Int) : Lambda<Any>(0), () -> Any {
    // Every kind produces a new PublishSubject.
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                when (kind) {
                    0 -> PublishSubject.create<Any>()
                    else -> PublishSubject.create<Any>()
                }
            }
            else -> {
                when (kind) {
                    0 -> PublishSubject.create<Any>()
                    else -> PublishSubject.create<Any>()
                }
            }
        }
    }

    /**
     * Sharing these instances is harmless, since every invoke() creates a fresh subject instead of
     * caching one.
     */
    companion object {
        @JvmField
        val first = SubjectFactory(0)

        @JvmField
        val behavior = SubjectFactory(1)
    }
}
