package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.utils.AsyncTaskRunner
import java.io.IOException
import java.net.URL

/**
 * An image view that shows the picture at an address, loaded off the main thread.
 */
open class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr) {

    /** The address last asked for. */
    var url: String? = null
        private set

    fun load(url: String?) {
        this.url = url
        if (url.isNullOrEmpty()) {
            setImageDrawable(null)
            return
        }
        AsyncTaskRunner.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
            AsyncTaskRunner.post { if (this.url == url && bitmap != null) setImageBitmap(bitmap) }
        }
    }
}
