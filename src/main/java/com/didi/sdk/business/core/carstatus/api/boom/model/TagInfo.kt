package com.didi.sdk.business.core.carstatus.api.boom.model

import com.didi.sdk.tools.widgets.tag.SmallTag

/**
 * A tag on an order-boom item: its text, colours and icon.
 */
class TagInfo : SmallTag()
