/*
 * Timeout errors are fatal ones, because this extends DRNFatalException.
 */
package com.didi.drn.exception

class DRNTimeOutException(msg: String) : DRNFatalException(msg)
