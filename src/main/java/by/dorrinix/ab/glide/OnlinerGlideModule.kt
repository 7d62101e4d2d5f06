package by.dorrinix.ab.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.j_2

import di.AppComponentImpl

import glidemodule.BaseGlideModule

import io.reactivex.rxjava3.internal.operators.observable.p0

import app.glide.DataFetcherFactory

import okhttp3.OkHttpClient

class OnlinerGlideModule : BaseGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: j_2
    ) {
        lateinit var okHttpClient: OkHttpClient
        // The cast throws ClassCastException if the app component is not AppComponentImpl.
        okHttpClient = (p0.L(context).component() as AppComponentImpl).okHttpClient.get()
        // Image data is then fetched through this client.
        registry.l(DataFetcherFactory(okHttpClient))
    }
}
