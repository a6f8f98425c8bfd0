package com.peltelin.driver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The home page, the launcher activity; its simple name is the one the gray style exempts.
 * It shows the home fragment that the home service hands out.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start. After recreation the fragment manager restores the home fragment
        // itself, and a second replace would duplicate it.
        if (savedInstanceState == null) {
            // Without a home service provider, the activity stays empty.
            val home = ServiceLoader.load(HomeBusinessServiceProvider::class.java).get() ?: return
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, home.getHHHomeFragment())
                .commit()
        }
    }
}
