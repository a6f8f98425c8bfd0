/*
 * Defines location-source plugins that are picked by string alias through a service loader, with a
 * fallback to the default alias. Callers get a plugin from the companion lookup, then drive its
 * lifecycle with start, reStart, stop and destroy, and attach or detach a listener. Each default
 * method body only logs a line tagged with the alias from the implementing class's ServiceProvider
 * annotation, so implementations must override them to do real work.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface DLocationPlugin {

    companion object {

        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_NLP = "alias_nlp"

        const val ALIAS_DEFAULT = "alias_default"

        const val ALIAS_DIDI_BD = "alias_didi_bd"
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_FLP = "alias_didi_flp"

        /**
         * Runtime retention keeps the listed aliases readable by reflection; here it tags the
         * lookup function with every supported alias.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(vararg val values: String)

        // Falls back to the default plugin when no provider is registered for the alias
        @Alias(
                ALIAS_DEFAULT,
                ALIAS_GPS,
                ALIAS_NLP,
                ALIAS_DIDI_VDR,
                ALIAS_DIDI_FLP,
                ALIAS_DIDI_RTK,
                ALIAS_DIDI_BD,
                ALIAS_DIDI_WIFI
        )
        fun getDLocationPlugin(alias: String
        ): DLocationPlugin {

            return ServiceLoader.load(DLocationPlugin::class.java, alias).get() ?: ServiceLoader.load(DLocationPlugin::class.java, ALIAS_DEFAULT).get()
        }

    }



    /**
     * Read by reflection on each access and null when the concrete class lacks the annotation, so
     * the logs then show "null" as the alias.
     */
    val serviceProvider: ServiceProvider?
            get() = this::class.java.getAnnotation(ServiceProvider::class.java)

    fun start() {
        BusinessLogger.getInstance().log("${serviceProvider?.alias} start")
    }

    fun reStart() {
        BusinessLogger.getInstance().log("${serviceProvider?.alias} reStart")
    }

    fun stop() {
        BusinessLogger.getInstance().log("${serviceProvider?.alias} stop")
    }

    fun destroy() {
        BusinessLogger.getInstance().log("${serviceProvider?.alias} destroy")
    }

    /**
     * The default only logs the listener's class name and stores nothing, so the default removal
     * has nothing to undo.
     */
    fun setLocationListener(locationListener: DLocationListener){
        BusinessLogger.getInstance().log("${serviceProvider?.alias} setLocationListener ${locationListener::class.java.name}")
    }

    fun removeLocationListener(locationListener: DLocationListener){
        BusinessLogger.getInstance().log("${serviceProvider?.alias} removeLocationListener ${locationListener::class.java.name}")
    }
}
