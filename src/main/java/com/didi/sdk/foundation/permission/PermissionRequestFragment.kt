package com.didi.sdk.foundation.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 无界面的 fragment：向系统申请权限，把是否全部授予交给回调后移除自己。
 */
class PermissionRequestFragment : Fragment() {
    private var onResult: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = arguments?.getStringArray(KEY_PERMISSIONS) ?: emptyArray()
        @Suppress("DEPRECATION")
        requestPermissions(permissions, arguments?.getInt(KEY_CODE) ?: 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        onResult?.invoke(granted)
        onResult = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val KEY_PERMISSIONS = "permissions"
        private const val KEY_CODE = "request_code"

        @JvmStatic
        fun request(activity: FragmentActivity, permissions: Array<String>, requestCode: Int, onResult: (Boolean) -> Unit) {
            val fragment = PermissionRequestFragment()
            fragment.arguments = Bundle().apply {
                putStringArray(KEY_PERMISSIONS, permissions)
                putInt(KEY_CODE, requestCode)
            }
            fragment.onResult = onResult
            // Kept through a configuration change, so the answer still reaches onResult.
            @Suppress("DEPRECATION")
            fragment.retainInstance = true
            activity.supportFragmentManager.beginTransaction().add(fragment, "permission_request_$requestCode").commitAllowingStateLoss()
        }
    }
}
