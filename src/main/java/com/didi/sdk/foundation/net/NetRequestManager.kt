package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.hundredninetyfiveaxaehh.removePrivacyHeader
import com.didi.sdk.foundation.net.hundredninetyfiveaxaehh.removePrivacyParam
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.tools.ultron.loader.util.DigestUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Sends [NetRequest]s over HTTP and hands each reply, parsed with Gson into the type that the
 * callback names, to the callback on the thread that the request asks for.
 */
class NetRequestManager private constructor() {

    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * In-flight calls by tag. Each tag is removed once, by delivery or by cancel, whichever comes
     * first; the other then does nothing.
     */
    private val calls = ConcurrentHashMap<String, Call>()
    private val lastId = AtomicLong()

    /**
     * Sends the request and returns its tag: the id the callback receives, and what [cancel] takes.
     */
    fun send(request: NetRequest, callback: NetRequestCallback<*>?): Any? {
        @Suppress("UNCHECKED_CAST")
        val cb = callback as NetRequestCallback<Any?>?
        val tag = "req-" + lastId.incrementAndGet()
        val http = try {
            toHttpRequest(request)
        } catch (e: IllegalArgumentException) {
            // deliver, not finish: the tag was never put in calls, so finish would drop this
            // error. With WORKER it runs before send returns the tag.
            deliver(request) { cb?.onReceiveError(tag, BaseNetResponse(ERRNO_NETWORK, e.message)) }
            return tag
        }
        // A client per request only to set the retry flag; OkHttp's newBuilder shares the pool and
        // dispatcher of the original client.
        val call = client.newBuilder().retryOnConnectionFailure(request.needRetry).build().newCall(http)
        // Stored before enqueue so that the reply finds it in finish.
        calls[tag] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finish(request, tag) { cb?.onReceiveError(tag, BaseNetResponse(ERRNO_NETWORK, e.toString())) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    // Null marks a non-2xx status; a 2xx reply with no body reads as "". use
                    // closes the response either way.
                    response.use { if (it.isSuccessful) it.body()?.string() ?: "" else null }
                } catch (e: IOException) {
                    finish(request, tag) { cb?.onReceiveError(tag, BaseNetResponse(ERRNO_NETWORK, e.toString())) }
                    return
                }
                if (body == null) {
                    finish(request, tag) { cb?.onReceiveError(tag, BaseNetResponse(response.code(), response.message())) }
                    return
                }
                val result = try {
                    val type = replyType(cb)
                    // A String callback gets the raw body, unparsed.
                    if (type == String::class.java) body else gson.fromJson<Any?>(body, type)
                } catch (e: RuntimeException) {
                    finish(request, tag) { cb?.onReceiveError(tag, BaseNetResponse(ERRNO_PARSE, e.toString())) }
                    return
                }
                finish(request, tag) { cb?.onReceiveResponse(tag, result) }
            }
        })
        return tag
    }

    /**
     * Stops the request with this tag; its callback is not called afterwards.
     */
    fun cancel(tag: Any?) {
        calls.remove(tag ?: return)?.cancel()
    }

    private fun finish(request: NetRequest, tag: String, action: () -> Unit) {
        // The remove runs at delivery time, on the target thread, so a cancel made before a posted
        // callback runs still suppresses it.
        deliver(request) { if (calls.remove(tag) != null) action() }
    }

    private fun deliver(request: NetRequest, action: () -> Unit) {
        if (request.threadType == ThreadType.MAIN) mainHandler.post(action) else action()
    }

    private fun toHttpRequest(request: NetRequest): Request {
        val params = LinkedHashMap<String, Any?>()
        if (request.needCommonParams) {
            // The request's commonParams replace the provider's as a whole, not key by key.
            params.putAll(request.commonParams ?: UserInfoProvider2.getInstance().commonParams)
            if (!request.needLogin) {
                params.remove("token")
                params.remove("uid")
            }
        }
        // Order sets precedence: common, then token/uid, then request params. E.g. common token=a
        // with token("b") sends b; adding param token=c then sends c.
        request.token?.let { params["token"] = it }
        request.userId?.let { params["uid"] = it }
        params.putAll(request.params)
        // Done after merging, so a null request param also removes a common param with the same
        // key.
        params.values.removeAll { it == null }
        val url = request.url ?: joinUrl(request.host, request.path)
        @Suppress("UNCHECKED_CAST")
        (params as Map<String, Any>).removePrivacyParam(url)?.let { kept -> params.keys.retainAll(kept.keys) }
        // Signed after nulls and privacy keys are gone, so the digest covers exactly the params
        // sent, minus sign itself.
        if (request.needSign) {
            params["sign"] = sign(params)
        }
        val builder = Request.Builder()
        request.headers.removePrivacyHeader(url)?.forEach { (key, value) -> builder.header(key, value.toString()) }
        when (request.method) {
            NetRequestType.GET -> {
                // A malformed URL throws IllegalArgumentException, which send reports as
                // ERRNO_NETWORK. Params are appended to any query already in the URL.
                val query = HttpUrl.get(url).newBuilder()
                params.forEach { (key, value) -> query.addQueryParameter(key, value.toString()) }
                builder.url(query.build())
            }
            NetRequestType.POST -> {
                val form = FormBody.Builder()
                params.forEach { (key, value) -> form.add(key, value.toString()) }
                builder.url(url).post(form.build())
            }
            // The whole merged param map becomes one JSON object, sent as UTF-8.
            NetRequestType.POST_JSON -> builder.url(url).post(RequestBody.create(JSON, gson.toJson(params)))
        }
        return builder.build()
    }

    private fun joinUrl(host: String?, path: String?): String {
        val base = if (host.isNullOrBlank()) UserInfoProvider2.getInstance().baseUrl else host
        return if (path.isNullOrBlank()) base else base.trimEnd('/') + "/" + path.trimStart('/')
    }

    companion object {
        /** No reply came: the connection failed or the URL is not valid. */
        const val ERRNO_NETWORK = -1

        /** The reply could not be read as the callback's type. */
        const val ERRNO_PARSE = -2

        private val JSON = MediaType.parse("application/json; charset=utf-8")
        private val INSTANCE = NetRequestManager()

        @JvmStatic
        fun getInstance(): NetRequestManager = INSTANCE

        /**
         * The MD5 (hex) of the params sorted by name, joined as `name=value&...`.
         */
        @JvmStatic
        fun sign(params: Map<String, Any?>): String {
            // Keys sort case-sensitively, values are not URL-encoded, and null prints as "null".
            // E.g. {b=2, a=1} signs "a=1&b=2".
            val text = TreeMap(params).entries.joinToString("&") { "${it.key}=${it.value}" }
            // byteInputStream encodes the text as UTF-8.
            return DigestUtils.md5Hex(text.byteInputStream())
        }

        /**
         * The type argument that the callback's class gives NetRequestCallback, through its
         * superclasses and interfaces; BaseNetResponse when the class leaves it open.
         */
        private fun replyType(callback: Any?): Type {
            val type = callback?.let { find(it.javaClass, emptyMap()) }
            // A type variable or wildcard left open falls back to BaseNetResponse, as does a raw
            // or null callback.
            return if (type is Class<*> || type is ParameterizedType) type else BaseNetResponse::class.java
        }

        private fun find(type: Type, outer: Map<Type, Type>): Type? {
            // Only classes and parameterized types are walked; anything else ends this branch.
            val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return null
            // Type variables become what the subclass bound them to. E.g. class A<T> :
            // NetRequestCallback<T> and class B : A<Foo>() resolve to Foo.
            val args = (type as? ParameterizedType)?.actualTypeArguments?.map { outer[it] ?: it }
            // Implemented raw, args is null, so the search yields null.
            if (raw == NetRequestCallback::class.java) return args?.get(0)
            val bound = if (args != null) raw.typeParameters.zip(args).toMap<Type, Type>() else emptyMap()
            // Interfaces are searched before the superclass; the first hit wins.
            return (raw.genericInterfaces.toList() + listOfNotNull(raw.genericSuperclass))
                .firstNotNullOfOrNull { find(it, bound) }
        }
    }
}
