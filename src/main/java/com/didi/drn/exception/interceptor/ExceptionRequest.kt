package com.didi.drn.exception.interceptor

import com.didi.drn.core.container.ErrorViewHolder
import org.json.JSONObject

/** An exception to handle, the container it happened in and its data (isFatal, name, ...). */
class ExceptionRequest(val e: Throwable, val errorViewHolder: ErrorViewHolder?, val json: JSONObject?)
