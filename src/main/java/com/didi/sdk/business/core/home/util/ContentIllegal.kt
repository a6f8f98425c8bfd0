package com.didi.sdk.business.core.home.util

/**
 * 判断是否非法
 */
fun String?.contentIllegal(): Boolean = isNullOrEmpty() || this == "null" || this == "[]"
