package com.didi.sdk.foundation.storage

import android.content.Context
import com.didi.sdk.business.api.KVStorageServiceManager
import com.didi.sdk.business.api.StorageService
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.driver.app.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KVStorageTest {

    @Test
    fun theServiceLoaderFindsStorageServiceImplForStorageService() {
        assertTrue(ServiceLoader.load(StorageService::class.java).get() is StorageServiceImpl)
    }

    @Test
    fun valuesPutThroughTheFacadeAreReadBackFromTheCategorysPreferences() {
        // Writes through one storage object; a second getStorage for the same category must see
        // the values.
        KVStorageServiceManager.getInstance().getStorage("serving_recover_switch").apply {
            put("SERVING_RECOVER_SWITCH", true)
            put("SERVING_RECOVER_DURATION", 30)
        }

        val storage = KVStorageServiceManager.getInstance().getStorage("serving_recover_switch")
        assertTrue(storage.getBoolean("SERVING_RECOVER_SWITCH", false))
        // The defaults differ from the stored values, so a value that was never written fails the
        // check.
        assertEquals(30, storage.getInt("SERVING_RECOVER_DURATION", 15))
        // The category name is the SharedPreferences file name; reading the raw file proves the
        // value reached it.
        val prefs = AppHolder.getApplication().getSharedPreferences("serving_recover_switch", Context.MODE_PRIVATE)
        assertEquals(30, prefs.getInt("SERVING_RECOVER_DURATION", 0))
    }

    @Test
    fun aSecureKeyStorageKeepsItsValuesApartFromThePlainKeys() {
        val service = ServiceLoader.load(StorageService::class.java).get()
        // The same name "drn" with the secure flag set must not share values with the plain
        // storage of that name.
        service.getStorage("drn", true).putBoolean("enable", true)

        assertTrue(service.getStorage("drn", true).getBoolean("enable", false))
        assertFalse(service.getStorage("drn").getBoolean("enable", false))
    }
}
