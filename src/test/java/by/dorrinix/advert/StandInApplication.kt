package by.dorrinix.advert

import android.provider.Settings
import stubs.Server

/**
 * The app as the tests run it: before the application builds its component, the backend stand-in
 * starts and the app's domain setting (DOMAIN, which the component reads once) points at it, and
 * the device gets the Android id that every device has and the host leaves empty.
 */
class StandInApplication : OnlinerApplication() {
    override fun onCreate() {
        server = Server.start(0)
        getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f40")
        super.onCreate()
    }

    companion object {
        lateinit var server: Server
    }
}
