/*
 * Declares a DLocationPlugin implementation that adds no members, tagged alias_default for
 * ServiceImplement.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.spi.annotation.ServiceImplement

@ServiceImplement(value = DLocationPlugin::class, alias = "alias_default")
class DefaultDLocationPlugin : DLocationPlugin
