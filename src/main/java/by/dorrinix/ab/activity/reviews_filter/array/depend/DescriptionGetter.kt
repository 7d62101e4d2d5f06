/*
 * Returns the description of the depend-filter options view, read from the fragment's binding on
 * each call.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend

import kotlin.jvm.internal.Lambda

class DescriptionGetter(private val fragment: ReviewsFilterArrayDependFragment) :

    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = fragment.binding.advertDependFilterOptions.description
}
