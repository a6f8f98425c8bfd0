/*
 * Bitmap transformation that sets its inherited type field to 0 when constructed.
 */
package com.didi.nav.driving.glidewrapper.transformation

class CenterCropTransformation: BitmapTransformationWrapper() {
    init {
        type = 0
    }
}
