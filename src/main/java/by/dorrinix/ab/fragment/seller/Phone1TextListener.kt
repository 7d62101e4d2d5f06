/*
 * Handles text changes in the first phone field: asks the fragment to updateVisiblePhones, then
 * passes the text and phone1Container to hideErrorIfFilled.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class Phone1TextListener(private val fragment: AdvertCreationSellerFragment) : Lambda<Unit>(1), Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        fragment.updateVisiblePhones()
        fragment.hideErrorIfFilled(
            fragment.phone1Container,
            text
        )
    }
}
