/*
 * Behaves like LoadLibraryRemoteAsyncUltronInitJobReference: bound to one SoLoader, its get and
 * set go to the ultronInitJob property, and it reports the same name, owner and signature.
 */
package com.didi.tools.ultron.loader

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

internal class LoadLibraryRemoteUltronInitJobReference(receiver: SoLoader) : MutablePropertyReference0(receiver) {
    override fun get() = (receiver as SoLoader).ultronInitJob
    /**
     * A null Job is accepted; a value of any other type throws ClassCastException.
     */
    override fun set(value: Any?) { (receiver as SoLoader).ultronInitJob = value as Job? }
    override val name: String get() = "ultronInitJob"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SoLoader::class.java)
    override fun getSignature() = "getUltronInitJob\$runtime_loader_release()Lkotlinx/coroutines/Job;"
}
