package com.didiglobal.teemo

/**
 * Settings of the active weak-network probe; an empty host keeps it off. Times in milliseconds.
 */
class DetectParams(
    var host: String = "",
    var recordExpire: Long = 60_000,
    var recordTimeout: Long = 5_000,
    var timeoutThreshold: Int = 3,
    var detectInterval: Long = 60_000,
    var pingTimeout: Long = 5_000,
    var connectTimeout: Int = 3_000
)
