package com.didi.nav.driving.glidewrapper.transformation

/**
 * A bitmap transformation, told apart by its type (0 centre crop, 1 rounded rectangle).
 */
open class BitmapTransformationWrapper {
    /**
     * Starts as TransformStrategy.NONE; no type is set in this class.
     */
    var type: Int = TransformStrategy.NONE
}
