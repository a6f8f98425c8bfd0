/*
 * Maps a zip entry to its raw entry name, unchanged.
 */
package com.didi.tools.ultron.loader

import java.util.zip.ZipEntry

internal object EntryNameMapper : (ZipEntry) -> String {
    override fun invoke(entry: ZipEntry): String {
        return entry.name
    }
}
