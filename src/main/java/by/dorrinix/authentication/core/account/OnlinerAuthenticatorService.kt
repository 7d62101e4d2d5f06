/*
 * Android service that creates an OnlinerAccountAuthenticator when the service starts and hands
 * its binder to clients that bind.
 */
package by.dorrinix.authentication.core.account

import android.app.Service
import android.content.Intent
import android.os.IBinder

class OnlinerAuthenticatorService : Service() {

    lateinit var authenticator: OnlinerAccountAuthenticator

    override fun onBind(intent: Intent): IBinder? = authenticator.iBinder

    /**
     * onCreate runs before onBind, so the lateinit authenticator is set before its binder is read.
     */
    override fun onCreate() {
        super.onCreate()
        authenticator = OnlinerAccountAuthenticator(applicationContext)
    }
}
