/*
 * Describes a tag's look through getters for colors, text, size, radius and icon. Radius,
 * highlight text, highlight color and text size default to null.
 */
package com.didi.sdk.tools.widgets.tag

interface ITag {

    fun optBackgroundColors(): Array<String>?

    fun optTagRadius(): Int? {
        return null
    }

    fun optText(): String?

    fun optTextColor(): String?

    fun optHighlightText(): String? {
        return null
    }

    fun optHighlightTextColor(): String? {
        return null
    }

    fun optTextSize(): Int? {
        return null
    }

    fun optIconUrl(): String?
}
