package com.didi.sdk.tools.widgets

import androidx.fragment.app.DialogFragment

/**
 * 业务弹窗的基类。
 */
open class BaseDialogFragment : DialogFragment()
