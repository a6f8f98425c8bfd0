/*
 * Defines the view-type numbers for home list items and the ItemData contract that pairs one of
 * these numbers with the item's content.
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {
    /**
     * RUNTIME retention keeps the annotation visible to reflection, but the annotation only marks
     * an Int as one of these constants and does not limit the values it can hold.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        /**
         * The values are not consecutive and not in declaration order (20 sits between 7 and 10,
         * and 22 comes before 21), so check a new value against every existing one to avoid
         * reusing it.
         */
        companion object {
            /**
             * 金钢位
             */
            const val JIN_GANG_WEI = 0

            //顶部
            const val TYPE_HEADER = 3

            //位置卡片
            const val TYPE_LOC = 5

            //服务通知消息卡片
            const val TYPE_MSG_CARD_SERVE_NOTICE = 6

            //普通消息卡片
            const val TYPE_MSG_CARD_NORMAL = 7

            //消息卡片（带图）
            const val TYPE_MSG_CARD_WITH_PICTURE = 20

            //首页卡片
            const val TYPE_HOME_CARD = 10

            //广播任务卡片 + 弱提醒
            const val TYPE_MESSAGE_CARD_WEAK = 11

            //活动标题
            const val TYPE_REWARD_LIST_HEADER = 12

            //活动模块 新版AD
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 16

            //各种所需横幅图片
            const val TYPE_REWARD_BANNER_CARD = 22

            //平台规则 （分包状态条目）
            const val TYPE_PLATFORM_RULES = 21

            //成长体系
            const val TYPE_HOME_GROWTH_SYSTEM = 14

        }
    }

    /**
     * 列表数据item信息
     */
    interface ItemData {
        /**
         * 条目的viewTyp
         */
        @ItemViewType
        val type: Int

        /**
         * 条目的数据内容
         */
        val data: Any?
    }
}
