package com.didi.tools.ultron.loader

/**
 * The libraries to install when the loader starts.
 */
class BootConfig(val items: List<BootItem>) {
    /** A library by its name (libNAME.so), the URL of its per-ABI zip and the zip's MD5 (hex). */
    class BootItem(val name: String, val url: String, val md5: String)
}
