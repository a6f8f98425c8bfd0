/*
 * Gathers the toggle names and param keys used to look up the title, subtitle and tts card text
 * for the passenger-cancel card and the strived card.
 */
package com.didi.sdk.business.core.broadorder.view.util

/**
 * @ClassName BroadOrderViewApollos
 * @Description 维护卡片文案相关的开关
 **/
class BroadOrderViewApollos {


    /**
     * Both toggles use the same three param key strings, so only the toggle name tells the two
     * cards apart; editing one card's key here leaves the other card's lookup unchanged.
     */
    companion object {
        //        hhdriver_passenger_cancel_card_text  --- toggle
        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"

        //        title
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"

        //        subtitle
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"

        //        tts
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"

        //        hhdriver_strived_card_text
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"

        //          title
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"

        //        subtitle
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"

        //        tts
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"

    }


}
