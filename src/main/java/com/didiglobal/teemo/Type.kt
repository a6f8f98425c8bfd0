package com.didiglobal.teemo

/**
 * The network quality a detector judged: normal, weak, or not known.
 */
enum class Type {
    NORMAL,
    WEAK,
    /**
     * The judgement when the network's quality could not be told either way.
     */
    UNKNOWN
}
