/*
 * Supplies the direct chat activity binding's chatBlock each time it is invoked.
 */
package by.dorrinix.chat.feature.messaging

class AdvertSellerFieldElevenSupplier(private val activity: DirectChatActivity) : Function0<Any?> {
    public override fun invoke(): Any? {
        return activity.binding.chatBlock
    }

}
