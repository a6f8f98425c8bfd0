package com.didi.tools.jvmti.config

import com.didichuxing.apollo.sdk.Apollo

/**
 * The JVMTI coverage switch (toggle tech_jvmti_coverage) and the devices it must skip (its param
 * block_list, device ids separated by commas).
 */
object JvmtiConfig {

    private const val TOGGLE = "tech_jvmti_coverage"

    /**
     * The toggle decides whether coverage runs.
     */
    @JvmStatic
    fun isAbilityCoverageEnabled(): Boolean = Apollo.getToggle(TOGGLE).allow()

    /**
     * A missing param gives an empty list; "a, b,,c" gives [a, b, c].
     */
    @JvmStatic
    fun blockList(): Collection<String> =
        Apollo.getToggle(TOGGLE).experiment.getParam("block_list", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
