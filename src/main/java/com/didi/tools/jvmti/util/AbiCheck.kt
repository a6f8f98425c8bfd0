/*
 * Decides whether the running device qualifies. getSupportedAbis lists the device ABIs, and
 * permissionCheck pairs an inclusive SDK range with an ABI match. versionCheck adds JvmtiConfig's
 * enable flag and a block list keyed by the device identifier.
 */
package com.didi.tools.jvmti.util

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.didi.tools.jvmti.config.JvmtiConfig
import com.didi.sdk.business.api.DeviceInfoProvider


fun getSupportedAbis(): Array<String> {
    // On API 21+ the full ABI list is used when it is non-empty; otherwise the check falls back to
    // CPU_ABI, plus CPU_ABI2 only when that is not empty.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.isNotEmpty()) {
        return Build.SUPPORTED_ABIS
    }
    return if (!TextUtils.isEmpty(Build.CPU_ABI2)) arrayOf(
        Build.CPU_ABI,
        Build.CPU_ABI2
    ) else arrayOf(
        Build.CPU_ABI
    )
}

fun permissionCheck(min: Int, max: Int, requireAbi: String): Boolean {
    // Both bounds are inclusive, so min=26 and max=30 accept SDK 26 through 30. The ABI must equal
    // one entry exactly.
    return Build.VERSION.SDK_INT in min..max && getSupportedAbis().contains(requireAbi)
}

// Requires the SDK/ABI check to pass, ability coverage to be enabled and the device not to be block-listed.
fun versionCheck(min: Int, max: Int, requireAbi: String, context: Context): Boolean {
    return permissionCheck(
        min,
        max,
        requireAbi
    ) && JvmtiConfig.isAbilityCoverageEnabled() && !JvmtiConfig.blockList()
        .contains(DeviceInfoProvider.getInstance().getIdentifier(context))
}
