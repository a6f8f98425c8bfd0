/*
 * Network error type, a direct DRNException subclass outside the fatal branch.
 */
package com.didi.drn.exception

class DRNNetWorkException(msg: String) : DRNException(msg)
