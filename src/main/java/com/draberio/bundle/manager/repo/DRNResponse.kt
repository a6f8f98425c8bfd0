package com.draberio.bundle.manager.repo

/** The config server's envelope: [code] 0 means [data] holds the answer. */
class DRNResponse<T>(val code: Int, val message: String?, val data: T?)
