/*
 * Holds a parser-error switch that is read from key-value storage and kept in step with a remote
 * toggle.
 */
package com.didi.sdk.foundation.net.hundredninetyfiveaxaehh

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.KVStorageServiceManager

object ParserErrorControlApollo {
    private const val PARSER_ERROR_CONTROL = "PARSER_ERROR_CONTROL"

    private val mParserErrorStorage = KVStorageServiceManager.getInstance()
        .getStorage("parser_error_control")

    /**
     * This is read before the init block registers the callback, so toggle writes reach storage
     * but show up here only when the object is next set up.
     */
    private val mParserErrorControl = mParserErrorStorage.getBoolean(PARSER_ERROR_CONTROL, false)

    init{
        ApolloManager.getInstance().getToggle("hhdriver_parser_error_control") { toggle ->
            if (toggle != null && toggle.allow()) {
                mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL,true)
            } else {
                mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL,false)
            }
        }
    }

    fun getParserErrorControlControl(): Boolean {
        return mParserErrorControl;
    }
}
