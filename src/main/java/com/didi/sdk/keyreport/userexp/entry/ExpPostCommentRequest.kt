package com.didi.sdk.keyreport.userexp.entry

/**
 * 体验报告请求：即其请求参数。
 */
class ExpPostCommentRequest : HashMap<String, Any>()
