package by.dorrinix.ab.activity.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.activity.d_2

import app.activity.BaseActivity

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Posts the callback to the main thread to run 1000 ms, one second, after creation.
        Handler(Looper.getMainLooper()).postDelayed(d_2(this, 15), 1000)
    }
}
