package backend

import com.squareup.moshi.Moshi

/**
 * The backend a network config names: its URL and the Moshi its JSON is read with. The app keeps
 * one (instance), made by TypedSourceLoader.provideBackend on first use.
 */
class Backend(val baseUrl: String, val moshi: Moshi) {
    companion object {
        var instance: Backend? = null
    }
}
