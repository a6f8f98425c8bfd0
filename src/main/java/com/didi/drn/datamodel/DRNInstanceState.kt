package com.didi.drn.datamodel

/** State of the JS engine a container uses. */
enum class DRNInstanceState {
    /**
     * The only value, so every instance reports this state.
     */
    UNKNOWN
}
