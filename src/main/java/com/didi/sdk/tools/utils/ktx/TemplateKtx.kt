package com.didi.sdk.tools.utils.ktx

/**
 * Puts the value in place of each "%s" of the template, e.g. ("从%s出发", "A") gives "从A出发";
 * a null value leaves the places empty. An empty template gives null.
 */
fun fillTemplate(template: String, value: String?): String? {
    if (template.isEmpty()) return null
    return template.replace("%s", value ?: "")
}
