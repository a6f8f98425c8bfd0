package com.didi.drn.business.delegate

import com.facebook.drn.api.ErrorViewDelegate

/** A business's hooks into its DRN page; null means the default. */
open class DRNBusinessDelegate {
    /**
     * Null when the business supplies no error view of its own.
     */
    open val errorViewDelegate: ErrorViewDelegate? = null
}
