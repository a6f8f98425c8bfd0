/*
 * Reports the driver's evaluation choice to OrderServingManager, sending 1 only when the option is
 * 1; for example, 2 or -1 is sent as 0.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.OrderServingManager

class EvaluateUtil {
    companion object {
        /**
         * 上报司机乘客评价的选择情况
         */
        @JvmStatic
        fun handleDriverOmega(optionState: Int) {
            val state = if (optionState == 1) 1 else 0
            OrderServingManager.handleOptionState(state)
        }
    }
}
