/*
 * Binds a mutable property reference to one UltronInitializer, so reflective get and set calls
 * read and write its configuration property, and reports that property's name, owner class and JVM
 * getter signature.
 */
package com.didi.tools.ultron.loader

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ConfigurationReference(receiver: UltronInitializer) : MutablePropertyReference0(receiver) {
    override fun get() = (receiver as UltronInitializer).configuration
    /**
     * Null passes the cast; any value that is not a Configuration throws ClassCastException.
     */
    override fun set(value: Any?) { (receiver as UltronInitializer).configuration = value as UltronInitializer.Configuration? }
    override val name: String get() = "configuration"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(UltronInitializer::class.java)
    override fun getSignature() = "getConfiguration()Lcom/didi/tools/ultron/loader/UltronInitializer\$Configuration;"
}
