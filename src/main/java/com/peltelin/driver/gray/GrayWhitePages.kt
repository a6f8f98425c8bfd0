/*
 * Exposes, as a static field, a list of page names that holds only MainActivity.
 */
package com.peltelin.driver.gray

class GrayWhitePages {
    companion object {

        private const val HOME_PAGE = "MainActivity"
        //灰度白名单页面
        @JvmStatic
        val whitePages: List<String> =
            mutableListOf(
                HOME_PAGE
            )
    }
}
