package by.dorrinix.ab.fragment.seller

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SellerTitleTextListener(private val fragment: AdvertCreationSellerFragment) : Lambda<Unit>(1), Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        // Runs on each text change, passing the title container and the new text.
        fragment.hideErrorIfFilled(
            fragment.sellerTitleContainer,
            text
        )
    }
}
