package com.didi.sdk.view.picker

import androidx.annotation.DrawableRes

/**
 * The look of a picker dialog: its background, side padding and corner radius (px).
 */
class PickerStyle {
    /**
     * 0 means none, and the layout's background stays.
     */
    @DrawableRes
    var backgroundRes: Int = 0
    var paddingHorizontal: Int = 0
    /**
     * FreePicker rounds only the top corners.
     */
    var cornerRadius: Int = 0
}
