/*
 * Sends a ping command over the client's connection, but only when the client is in state 2.
 */
package by.dorrinix.centrifuge

import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PingCoroutine : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        // client state 2 means connected
        if (CentrifugeManager.client?.i == 2) {
            Timber.d("Ping")
            CentrifugeManager.client?.apply {
                val emptyCommand = JSONObject()
                // A new UUID for each ping gives every command a distinct uid.
                val id = UUID.randomUUID().toString()
                try {
                    emptyCommand.put("uid", id)
                    emptyCommand.put("method", "ping")
                } catch (ignored: JSONException) {

                }
                val connection = this.h
                val transport = connection.K
                // i() on the transport is called before the command string is passed to E.
                transport.i()
                connection.E(emptyCommand.toString())
            }
        }
    }
}
