package com.didi.onehybrid.util

import android.net.Uri
import android.util.Pair

object UrlUtil {

    /** The URL before '?' and its query (without a '#' fragment); the query is "" when there is none. */
    fun splitUrl(url: String): Pair<String, String> {
        // Example: "a/b?x=1&y#top" gives ("a/b", "x=1&y").
        val noFragment = url.substringBefore('#')
        val index = noFragment.indexOf('?')
        return if (index < 0) Pair(noFragment, "") else Pair(noFragment.substring(0, index), noFragment.substring(index + 1))
    }

    /** name=value pairs of a query, decoded; a name without '=' gets "". */
    fun parseParams(query: String): MutableMap<String, String> {
        val params = LinkedHashMap<String, String>()
        query.split('&').filter { it.isNotEmpty() }.forEach {
            // A repeated name keeps its last value. Empty pieces from "&&" are skipped, and "y"
            // maps to "".
            params[Uri.decode(it.substringBefore('='))] = Uri.decode(it.substringAfter('=', ""))
        }
        return params
    }
}
