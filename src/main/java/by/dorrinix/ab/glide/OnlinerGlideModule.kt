/*
 * Glide module that makes Glide load GlideUrl images through the app's OkHttpClient.
 * registerComponents takes that client from the application component reached via the context,
 * then installs an OkHttp-backed loader factory in Glide's registry.
 */
package by.dorrinix.ab.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl

import app.di.AppComponent

import com.bumptech.glide.module.AppGlideModule

import io.reactivex.rxjava3.internal.operators.observable.p0

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import okhttp3.OkHttpClient

import java.io.InputStream

class OnlinerGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        lateinit var okHttpClient: OkHttpClient
        // Both casts throw ClassCastException if the component is not an AppComponent or the
        // provider yields something other than an OkHttpClient.
        okHttpClient = (p0.L(context).component() as AppComponent).apiClientProvider.get() as OkHttpClient
        // replace removes every loader registered for GlideUrl to InputStream, so all such loads
        // go through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
