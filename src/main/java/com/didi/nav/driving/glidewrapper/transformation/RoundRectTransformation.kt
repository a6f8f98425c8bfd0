/*
 * Bitmap transformation that sets its type field to 1 and keeps the given radius.
 */
package com.didi.nav.driving.glidewrapper.transformation

class RoundRectTransformation(radius: Int): BitmapTransformationWrapper() {
    init {
        type = 1
    }

    val radius: Int = radius
}
