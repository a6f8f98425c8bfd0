/*
 * Package-level constants shared across the library: source codes, bridge error codes, header keys
 * and values, disk cache layout and limits, and event names for monitoring and offline downloads.
 */
package com.didi.onehybrid.business

/**
 * HTTP, DISK, SYSTEM and OFFLINE are distinct integer codes compared by value; OFFLINE is declared
 * further down.
 */
const val HTTP: Int = 2
const val DISK: Int = 1
const val SYSTEM: Int = 4
const val TRACE_ID_LENGTH: Int = 11
const val VERSION: Int = 202206
const val ACTIVE: Int = 10023
const val ERROR_CODE_INVALID_ARGUMENTS: String = "401"
const val ERROR_CODE_NO_INTERFACE: String = "402"
const val ERROR_CODE_NO_MODULE: String = "403"
const val ERROR_CODE_CALLBACK: String = "400"
const val FUSION_UA: String = "FusionKit/2.0.0"
const val FUSION_URL_SENSITIVE_KRY: String = "param_key"
const val FUSION_URL_SENSITIVE_VALUE: String = "param_value"
const val FUSION_URL_SENSITIVE_PARAM: String = "fusion_url_sensitive_param"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR: String = "tech_sensitive_param_monitor"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM: String = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE: Int = 5
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH: String = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM: String = "param"
/**
 * Works out to 150 × 1024 × 1024 = 157,286,400 bytes.
 */
const val MAX_DIR_LEN: Long = 150L * 1024L * 1024L

const val HYBRID_DIR: String = "fusioncache"
/**
 * Entry indices put metadata at 0 and the body at 1, so an ENTRY_COUNT of 2 covers both slots.
 */
const val ENTRY_METADATA: Int = 0
const val ENTRY_BODY: Int = 1
const val ENTRY_COUNT: Int = 0x2
const val DEBUG_MONITOR_ENABLE: String = "webview_debug_monitor_enable"
/**
 * Header name whose value is one of the three FUSION_HEADER_SOURCE_* strings below.
 */
const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val MAX_SIZE_MULTIPLIER = 0.0f
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.10f
/**
 * Format template with eight %s slots that are filled in order. The webviewLoadTime value is
 * inserted unquoted and the other seven go inside single quotes, so the first argument must
 * already be a valid JavaScript expression such as a number.
 */
const val UPLOAD_JS =
    "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"
const val WEB_DELEGATE = "webDelegate"
const val WHITE_CHECKER = "whiteChecker"
const val WEB_ASSEMBLER = "webAssembler"
const val OFFLINE: Int = 3
const val FUSION_OFFLINE_EVENT_TYPE: String = "fusion_offline_event_type"
/**
 * Event type strings are "0" for the default event and "1" for the download event.
 */
const val FUSION_OFFLINE_DEF_EVENT: String = "0"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER: String = "fusion_offline_event"
const val FUSION_OFFLINE_DOWNLOAD_EVENT: String = "1"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG: Int = 0x1
const val FUSION_WEB_PERFORMANCE_EVENT: String = "tech_fusion_web_performace"
