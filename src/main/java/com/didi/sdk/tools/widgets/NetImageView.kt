package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.AsyncTaskRunner
import java.net.URL

/**
 * An image view that shows the picture at a URL, read off the main thread; the callback hears how
 * the load ended and may show something else.
 */
open class NetImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private var url: String? = null

    fun load(url: String?) = setImageUrl(url)

    fun setImageRes(resId: Int) {
        url = null
        setImageResource(resId)
    }

    fun setImageUrl(url: String?, callback: ImageLoader.DisplayCallback? = null) {
        this.url = url
        if (url.isNullOrEmpty()) {
            setImageDrawable(null)
            callback?.onLoadFail()
            return
        }
        AsyncTaskRunner.execute(Runnable {
            val drawable: Drawable? = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.let { BitmapDrawable(resources, it) }
            } catch (e: Exception) {
                null
            }
            AsyncTaskRunner.post(Runnable {
                if (this.url != url) return@Runnable
                if (drawable == null) {
                    if (callback?.onLoadFail() != true) setImageDrawable(null)
                } else if (callback?.onLoadSucceed(drawable) != true) {
                    setImageDrawable(drawable)
                }
            })
        })
    }
}
