/*
 * Sets Glide's app-wide defaults and swaps its network loader. The memory and disk caches are each
 * sized from the app's maximum heap. Every request is signed with the current day count since the
 * epoch, so cache keys change at each UTC midnight. Requests also keep the original size, encode
 * as lossless PNG and cache all variants. GlideUrl models are fetched through an OkHttp client
 * with longer timeouts.
 */
package com.syrano.utils.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The annotation lets Glide's annotation processor find this module and apply it when Glide starts
 * up.
 */
@GlideModule
class SyranoXGlideModule : AppGlideModule() {

    /**
     * This is a mutable static field, so code that reads it later gets whatever factory was last
     * assigned.
     */
    companion object {
        /**
         * Cross fade factory with the default duration of 300ms
         */
        @JvmField var crossFadeOptions: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    }

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // get max memory instance
        val maxMemory: Long = Runtime.getRuntime().maxMemory()

        // set some default options
        builder.apply {
            // Both caches take a quarter of the heap limit. For example, a 512 MB max heap gives a
            // 128 MB memory cache.
            setMemoryCache(LruResourceCache(maxMemory / 4))
            // The disk cache limit reuses the same heap-derived byte count, so it is not based on
            // free storage. A 512 MB heap gives a 128 MB disk cache.
            setDiskCache(InternalCacheDiskCacheFactory(context, maxMemory / 4))

            // the signature changes once a day, so cached images expire daily
            val mRequestOptions = RequestOptions()
                .signature(ObjectKey(System.currentTimeMillis() / (24 * 60 * 60 * 1000)))
                .override(Target.SIZE_ORIGINAL)
                .encodeFormat(Bitmap.CompressFormat.PNG)
                .encodeQuality(100)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .skipMemoryCache(false)

            // set default request options
            setDefaultRequestOptions(mRequestOptions)
        }
    }

    /**
     * Runs once when Glide initializes, after the options above have been applied.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // set timeouts for the http client used to load images
        val client: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        // load GlideUrl models through OkHttp
        val factory: OkHttpUrlLoader.Factory = OkHttpUrlLoader.Factory(client)
        // The call to replace() removes Glide's existing loaders for the GlideUrl-to-InputStream
        // pair before adding this one. As a result, every URL load uses this client's 60-second
        // read and connect timeouts.
        glide.registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
