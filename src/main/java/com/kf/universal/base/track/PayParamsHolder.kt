package com.kf.universal.base.track

import com.kf.universal.open.param.UniversalPayParams

/** The order being paid, whose fields every pay event carries. */
object PayParamsHolder {
    /**
     * Null until set. Each pay event reads whichever order is held at that moment.
     */
    var payParams: UniversalPayParams? = null
}
