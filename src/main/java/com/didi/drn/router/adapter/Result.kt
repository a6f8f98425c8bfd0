package com.didi.drn.router.adapter

/** Outcome of opening a DRN page: [code] 0 when it opened. */
class Result(val code: Int, val message: String?)
