/*
 * Declares a paged message source: a tab's page, chosen by number and size, is delivered through
 * the callback, not returned.
 */
package com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback

interface IMsgData {
    fun createData(
        tabType: Int,
        pageNo: Int,
        pageSize: Int,
        callback: NetRequestCallback<PagerInfo>
    )
}
