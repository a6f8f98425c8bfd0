/*
 * Holds the shared constants of the recommended-passenger component: one action name, the
 * parameter keys that carry order id, show-auto flag, data and request id, and default polling,
 * speed-limit and wait values. Three source-only annotation classes group integer codes for scene
 * type, card show type and countdown position.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

object RecommendPsgAction {
    // ACTION定义
    const val ACTION_RECOMMEND_PSG_DATA_PROCESS = "action_recommend_psg_data_process"

    // 下面是传参的key
    const val PARAM_RECOMMEND_PSG_OID = "param_recommend_psg_oid"
    const val PARAM_RECOMMEND_PSG_SHOW_AUTO = "param_recommend_psg_show_auto"
    const val PARAM_RECOMMEND_PSG_DATA = "param_recommend_psg_data"
    const val PARAM_RECOMMEND_PSG_REQ_ID = "param_recommend_psg_req_id"

    /**
     * TYPE_UNINTEREST and AUTO_SHOW share the value 1, so only the context of use tells them
     * apart.
     */
    const val TYPE_UNINTEREST = 1  // 不感兴趣

    // 显示类型
    const val AUTO_SHOW = 1  // 自动显示
    const val RECOMMEND_PSG_POLLING_INTERVAL = 1000L // 轮询时间
    const val DRIVER_RECOMMEND_PASSENGER_SCENE = "driver_recommend_passenger"
    const val DEFAULT_RECOMMEND_PSG_SPEED_LIMIT = 30   //限速默认值
    const val DEFAULT_RECOMMEND_PSG_WAIT_TIME = 180  //等待时间默认值

    /**
     * SOURCE retention drops the annotation at compile time, so it cannot be read by reflection;
     * only its companion constants remain usable.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RecommendSceneType {
        companion object {
            // 连绑单
            const val SCENE_TYPE_BOUND = 1
            // 出围栏/入围栏
            const val SCENE_TYPE_HIT_FENCE = 2
            // 需要显示
            const val SCENE_TYPE_NEED_SHOW = 3
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RecommendCardShowType {
        companion object {
            // 自动
            const val SHOW_TYPE_AUTO = 1
            // 手动
            const val SHOW_TYPE_MANUAL = 2
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CountDownType {
        /**
         * COUNTDOWN_NONE is 2, between left and right, so the numbers do not follow screen order.
         */
        companion object {
            // 左边
            const val COUNTDOWN_LEFT = 1
            // 不展示
            const val COUNTDOWN_NONE = 2
            //右边
            const val COUNTDOWN_RIGHT = 3
        }
    }
}
