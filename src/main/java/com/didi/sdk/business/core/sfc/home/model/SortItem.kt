package com.didi.sdk.business.core.sfc.home.model

import java.io.Serializable

/**
 * An order of the list, sent as the sort param.
 */
class SortItem(val key: String, val name: String) : Serializable
