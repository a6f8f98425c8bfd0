package com.didi.sdk.business.core.sfc.home.model

import java.io.Serializable

/**
 * A choice that narrows the list, sent as the select param.
 */
class SelectItem(val key: String, val name: String) : Serializable
