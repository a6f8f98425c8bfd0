package com.didi.drn.router.adapter

/** Outcome of opening a DRN page. */
class Result
