package com.peltelin.driver.order_serving.serving.viewcontroller

import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.PriorityViewManager

/**
 * The serving page's view controllers, set while the page lives: the priority manager decides
 * which of the page's cards shows.
 */
object ServingViewController {
    /**
     * Null while no serving page lives, so check it before use.
     */
    @JvmStatic
    var priorityManager: PriorityViewManager? = null
}
