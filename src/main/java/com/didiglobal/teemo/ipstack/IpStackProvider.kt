package com.didiglobal.teemo.ipstack

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.util.SystemServiceUtil

/**
 * What the IP-stack detector inspects: the active network's link (null when offline).
 */
open class IpStackProvider {
    /**
     * Open so another provider can supply the link. Null when there is no connectivity service or
     * no active network.
     */
    open fun linkProperties(): LinkProperties? {
        val cm = SystemServiceUtil.getSystemService(AppHolder.getApplication(), Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager ?: return null
        return cm.getLinkProperties(cm.activeNetwork ?: return null)
    }
}
