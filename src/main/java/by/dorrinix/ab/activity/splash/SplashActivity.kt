/*
 * Schedules a DelayedRunnable, built from this activity, on the main thread's looper to run one
 * second after onCreate.
 */
package by.dorrinix.ab.activity.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import by.dorrinix.core.common.DelayedRunnable

import app.activity.BaseActivity

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, 15), 1000)
    }
}
