/*
 * Defines a DLocationError preset to code 1 and a fixed lane-line message.
 */
package com.didichuxing.bigdata.dp.locsdk.common

class FLPLaneLineDataError : DLocationError(1, "车道线数据异常")
