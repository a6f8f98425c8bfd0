/*
 * Holds string constants shared by the native side: display names for page and bundle stages, keys
 * for timing events that mostly come in start/end pairs, and the scheme, host and paths of the drn
 * router links.
 */
package com.didi.drn.util

object Const {
    //------------统一native的常量------------------
    const val PAGE_VIEW_NAME = "页面访问"
    const val PAGE_FCP_NAME = "FCP"
    const val PAGE_QUIT_NAME = "页面退出"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle 下载"
    /**
     * This value uses an underscore, while CONST_BASE_BUNDLE_PREFIX uses a hyphen, so the two
     * never match each other in string comparisons.
     */
    const val CONST_BASE_BUNDLE_NAME = "drn_base"
    /**
     * This has the same text as BUNDLE_DOWNLOAD_BIZ_NAME, so the two cannot be told apart by their
     * value.
     */
    const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle 下载"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle 下载"
    const val BUNDLE_LOAD_BASE_NAME = "Base Bundle 加载"
    const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle 加载"


    //------------------埋点事件常量
    /** 获取 BaseEngine 耗时 */
    const val GET_ENGINE_START: String = "getEngineStart"
    /**
     * The doc comment at the end of this line describes OPEN_PAGE_START below, not this constant.
     */
    const val GET_ENGINE_END: String = "getEngineEnd"/** 页面打开耗时 */
    const val OPEN_PAGE_START: String = "openPageStart"
    /** Base Bundle 下载耗时 */
    const val BUNDLE_DOWNLOAD_BASE: String = "drn_bundle_download_base"
    /** Base Bundle 加载耗时 */
    const val BUNDLE_LOAD_BASE: String = "drn_bundle_load_base"
    /** Base Bundle 加载开始 */
    const val BASE_BUNDLE_LOAD_START: String = "baseBundleLoadStart"
    /** Base Bundle 加载结束 */
    const val BASE_BUNDLE_LOAD_END: String = "baseBundleLoadEnd"
    /** Biz Bundle 下载耗时 */
    const val BUNDLE_FETCH_BIZ: String = "drn_bundle_fetch_biz"
    /** Biz Bundle 请求耗时 */
    const val BIZ_BUNDLE_REQUEST_START: String = "bizBundleRequestStart"
    /**
     * Closes the span opened by BIZ_BUNDLE_REQUEST_START.
     */
    const val BIZ_BUNDLE_REQUEST_END: String = "bizBundleRequestEnd"
    const val BUNDLE_DOWNLOAD_BIZ: String = "drn_bundle_download_biz"
    /** Biz Bundle 加载耗时 */
    const val BUNDLE_LOAD_BIZ: String = "drn_bundle_load_biz"
    /** Biz Bundle 开始加载 */
    const val BIZ_BUNDLE_LOAD_START: String = "bizBundleLoadStart"
    /** Biz Bundle 加载结束 */
    const val BIZ_BUNDLE_LOAD_END: String = "bizBundleLoadEnd"
    const val RENDER_START = "renderStart"
    const val RENDER_FINISH = "renderFinish"
    const val PAGE_VIEW = "pageView"
    const val TRACK_END = "end"
    const val PAGE_QUIT = "drn_page_quit"
    const val PAGE_FCP = "page_fcp"
    const val FCP = "FCP"
    const val CONST_IS_FATAL = "isFatal"
    const val CONST_BASE_BUNDLE_PREFIX = "drn-base"

    //scheme
    const val SCHEME_DRN = "drn"
    const val SCHEME_DRN_HOST = "router"
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"
    const val SCHEME_DRN_PATH = "/page"
}
