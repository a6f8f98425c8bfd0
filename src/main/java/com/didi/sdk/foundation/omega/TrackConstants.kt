/*
 * Keys used when attaching the real app package name and company id to tracking data.
 */
package com.didi.sdk.foundation.omega

class TrackConstants {

    companion object{


        /**注入真实包名*/
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"

        /**公司id*/
        const val KEY_COMPANY_ID="company_id"

    }


}
