/*
 * Holds the shared constants of the package download code: the log name, endpoint paths, three
 * update hosts, cache folder and file names, the h5 package type, a default poll interval, and
 * error labels and codes.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    const val LOG_NAME = "pkgdownload"

    /**
     * A path only, with no host; the host choices are listed below.
     */
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    const val UPDATE_HOST = "https://offline-pkg.example"

    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"

    const val DEBUG_API_URL = "/debug"

    /**
     * 缓存文件夹
     */
    const val CACHE_DIR = "pkgdownload"

    /**
     * pkg 包文件夹
     */
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    /**
     * h5 pkg 类型
     */
    const val H5 = "h5"

    /**
     * pkg包的本地文件名
     */
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    /**
     * pkg本地配置文件名
     */
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    /**
     * 默认轮询间隔时间
     */
    const val INTERVAL = 60

    /**
     * String error labels; the matching numeric codes follow below.
     */
    const val ERROR_IO_ZIP = "error_io_zip"

    const val ERROR_MERGE_ZIP = "error_merge_zip"

    /**
     * 错误码
     */
    const val ERROR_IO_ZIP_CODE = -39977

    /**
     * Every error code here is a distinct negative int.
     */
    const val ERROR_UNZIP = -39978

    const val HTTP_ERROR_CODE = -39980

    const val ERROR_HIT_ZIP = -39979

    const val ERROR_HIT_ZIP_NO_EXISTS = -49977

    const val ERROR_DELETE_ZIP = -79972

    const val ERROR_MERGE_ZIP_CODE = -29977

    const val ERROR_NOT_INIT_CODE = -9977

    const val ERROR_HIT_ZIP_NO_LATEST = -79971

    const val ERROR_LOCAL_UNMAPPED = -69977

    const val ERROR_HIT_MAGIC_EXCEPTION = -59977

    const val ERROR_SDK_INIT_CODE = -19977

}
