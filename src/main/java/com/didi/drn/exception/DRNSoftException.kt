/*
 * Soft error type, a direct DRNException subclass outside the fatal branch.
 */
package com.didi.drn.exception

class DRNSoftException(msg: String) : DRNException(msg)
