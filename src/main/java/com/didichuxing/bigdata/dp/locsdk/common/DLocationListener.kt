/*
 * Callback that receives either a new location or an error; both arguments are nullable.
 */
package com.didichuxing.bigdata.dp.locsdk.common

interface DLocationListener {

    fun onLocationChanged(location: DLocation?)

    fun onLocationError(error: DLocationError?)

}
