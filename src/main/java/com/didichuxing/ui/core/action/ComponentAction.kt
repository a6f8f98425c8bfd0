/*
 * A refresh action that passes its stored JSON to a component; the bottom-bar and navigation-bar
 * actions add nothing to it.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import org.json.JSONObject

/**
 * 组件的刷新Action
 */
open class ComponentAction(private val mJSON: JSONObject?) : UIAction {

    override fun execute(component: UIComponent?, callback: UIComponent.UIClickCallback?) {
        // A null component makes this a no-op, and the stored JSON may itself be null.
        component?.update(mJSON, callback)
    }

}
