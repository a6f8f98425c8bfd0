/*
 * Single-method callback through which routing hands back its Result.
 */
package com.didi.drn.router.adapter

interface DRNRouterCallback {

    fun onResult(result: Result)

}
