package com.didi.drn.business.delegate

/** Outcome of loading a DRN module: [code] 0 on success. */
class LoadResult(val code: Int, val message: String?)
