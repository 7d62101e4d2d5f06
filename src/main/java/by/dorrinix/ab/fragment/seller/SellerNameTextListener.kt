/*
 * On each seller name text change, passes the new text and sellerNameContainer to the fragment's
 * hideErrorIfFilled.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SellerNameTextListener(private val fragment: AdvertCreationSellerFragment) : Lambda<Unit>(1), Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        fragment.hideErrorIfFilled(
            fragment.sellerNameContainer,
            text
        )
    }
}
