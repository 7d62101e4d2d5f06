/*
 * On any text change, ignores the text and only has the fragment run updateVisiblePhones.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SellerRefreshTextListener(private val fragment: AdvertCreationSellerFragment) : Lambda<Unit>(1), Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        fragment.updateVisiblePhones()
    }
}
