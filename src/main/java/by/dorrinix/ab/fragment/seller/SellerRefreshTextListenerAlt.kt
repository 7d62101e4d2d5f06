/*
 * Behaves like the other refresh listener: discards the changed text and calls updateVisiblePhones
 * on the fragment.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SellerRefreshTextListenerAlt(private val fragment: AdvertCreationSellerFragment) :
    Lambda<Unit>(1), Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        fragment.updateVisiblePhones()
    }
}
