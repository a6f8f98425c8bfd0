package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ApolloManager

/**
 * The maximum follows the toggle, from its state at construction on; while it is off the maximum is
 * zero and needRetry returns false.
 */
class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    @Volatile
    private var retryMaxCount = 0
    @Volatile
    private var currentRetryCount = NO_RETRY_MAX_COUNT


    init {
        // 设置重试次数
        ApolloManager.getInstance().getToggle(apolloName
        ) { apolloResult ->
            retryMaxCount = if (apolloResult.allow()) {
                // Defaults to 5 retries when the experiment lacks the key.
                apolloResult.getExperiment().getParam(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
            } else {
                NO_RETRY_MAX_COUNT
            }
        }
    }

    fun retry() {
        currentRetryCount++
    }

    /**
     * With a maximum of 5, counts 0 to 4 allow a retry, so at most five retries happen before
     * retryFinish resets the count.
     */
    fun needRetry(): Boolean {
        return currentRetryCount < retryMaxCount
    }

    fun retryFinish() {
        currentRetryCount = NO_RETRY_MAX_COUNT
    }

    companion object {
        private const val NO_RETRY_MAX_COUNT = 0
        private const val DEFAULT_RETRY_MAX_COUNT = 5
    }
}
