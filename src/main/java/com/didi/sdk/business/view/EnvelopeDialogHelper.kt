package com.didi.sdk.business.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows an envelope fragment over the whole page.
 */
class EnvelopeDialogHelper private constructor() {

    companion object {
        private val INSTANCE = EnvelopeDialogHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /** enterAnim 0 shows it without an animation. */
    fun show(fragmentManager: FragmentManager, fragment: Fragment, enterAnim: Int) {
        // commitAllowingStateLoss shows it even after the state is saved, and the "envelope" tag
        // finds it again. The exit animation is 0.
        fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, 0)
                .add(android.R.id.content, fragment, "envelope")
                .commitAllowingStateLoss()
    }
}
