/*
 * String constants shared by the router adapter: intent keys, the router URI's scheme name, host
 * and path, the names of its query parameters, and the class name of the default container.
 */
package com.didi.drn.router.adapter

object Const {

    const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"

    const val DRN = "drn"
    const val SCHEME_DRN_PATH = "/page"
    const val SCHEME_DRN_HOST = "router"
    const val DRN_PAGE_PARAM = "drnPage"
    const val DRN_URL_PARAM = "drnUrl"
    const val DRN_DEV_PATH = "dev"
    const val DRN_BUNDLE_PARAM = "drnBundle"
    const val DRN_DELEGATE_PARAM = "drnDelegate"
    const val DRN_URLS_PARAM = "drnURLs"
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"
    /**
     * Kept as a fully qualified class name string, so any use has to resolve the class by name.
     */
    const val DRN_DEFAULT_CONTAINER = "com.didi.drn.container.DRNActivity"
}
