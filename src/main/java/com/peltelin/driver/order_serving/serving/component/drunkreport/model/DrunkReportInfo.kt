package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The drunk-passenger question the server asks the driver while waiting, with its answers.
 */
class DrunkReportInfo : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("question_id")
        var questionId: String? = null

        @SerializedName("question")
        var question: String? = null

        /**
         * An answer's position is its dialog button's action type, so this order is both the order
         * shown and the index looked up.
         */
        @SerializedName("answers")
        var answers: List<Answer>? = null
    }

    /**
     * answer_type is what gets reported, and text is only the button label.
     */
    class Answer {
        @SerializedName("answer_type")
        var answerType: String? = null

        @SerializedName("text")
        var text: String? = null
    }
}
