/*
 * Binds a mutable property reference to one SoLoader, forwarding reflective reads and writes to
 * its context property and describing it by name, owner class and getter signature.
 */
package com.didi.tools.ultron.loader

import android.content.Context
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ContextReference(receiver: SoLoader) : MutablePropertyReference0(receiver) {
    override fun get() = (receiver as SoLoader).context
    /**
     * Null passes the cast; a non-Context value throws ClassCastException.
     */
    override fun set(value: Any?) { (receiver as SoLoader).context = value as Context? }
    override val name: String get() = "context"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SoLoader::class.java)
    override fun getSignature() = "getContext()Landroid/content/Context;"
}
