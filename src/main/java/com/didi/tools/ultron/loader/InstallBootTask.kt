/*
 * Wraps one boot item as a suspend task that hands it to SoInstaller.installSo.
 */
package com.didi.tools.ultron.loader

import kotlinx.coroutines.CoroutineScope

internal class InstallBootTask(private val item: BootConfig.BootItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SoInstaller.installSo(item)
    }
}
