/*
 * Base for fatal DRN errors; open so that DRNTimeOutException can extend it.
 */
package com.didi.drn.exception

open class DRNFatalException(msg: String) : DRNException(msg)
