/*
 * Keeps only zip entries whose names begin with lib plus File.separatorChar.
 */
package com.didi.tools.ultron.loader

import java.io.File
import java.util.zip.ZipEntry

internal object LibEntryFilter : (ZipEntry) -> Boolean {
    override fun invoke(entry: ZipEntry): Boolean = entry.name.startsWith("lib${File.separatorChar}")
}
