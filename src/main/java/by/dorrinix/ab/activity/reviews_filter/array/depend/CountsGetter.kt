/*
 * Exposes the fragment's depend-filter counts view from its binding through a no-argument function
 * call.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend

import kotlin.jvm.internal.Lambda

class CountsGetter(private val fragment: ReviewsFilterArrayDependFragment) :

    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = fragment.binding.advertDependFilterCounts
}
