/*
 * Holds a nullable BalancePayload, read from the JSON key "payload", as a ChatEvent whose Moshi
 * adapter is generated from this declaration.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import by.dorrinix.payment.core.entity.account.BalancePayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class BalanceChangedEvent {

    @JsonClass(generateAdapter = true)
    data class BalanceChangedData(

        @Json(name = "payload")
        val payload: BalancePayload?
    ) : ChatEvent
}
