package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.BusinessLogger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * <pre>
 * Json对比工具类，数据模型对比&字符串对比
 * </pre>
 */
object FastJsonComparator {
    private val gson: Gson = Gson()

    /**
     * 在协程调度器上异步执行 [compareSync]。
     *
     * @param json1 第一个 JSON 字符串
     * @param json2 第二个 JSON 字符串
     * @return 如果两个 JSON 相等，返回 true；否则返回 false
     */
    suspend fun compareAsync(json1: String?, json2: String?): Boolean {
        // The comparison itself is unchanged, it is just moved onto the default dispatcher
        // below; the caller suspends until it finishes.
        return withContext(Dispatchers.Default) {
            compareSync(json1, json2)
        }
    }

    /**
     * 同步比较两个 JSON 字符串：先做长度快速校验和字符串对比，不相等时再用 Gson 解析对比。
     *
     * @param json1 第一个 JSON 字符串
     * @param json2 第二个 JSON 字符串
     * @return 如果两个 JSON 相等，返回 true；否则返回 false
     */
    fun compareSync(
        json1: String?,
        json2: String?
    ) : Boolean {
        // 如果两个引用指向同一个对象，直接返回 true
        if (json1 === json2) return true
        // 如果任一字符串为 null，返回 false
        if (json1 == null || json2 == null) return false
        // 长度快速校验
        if (json1.length != json2.length) return false

        // gson 判断
        return if (json1 == json2) {
            true
        } else {
            try {
                // Only reached when lengths match but text differs, so strings whose only
                // difference is formatting that changes length are reported unequal before
                // parsing.
                val jsonObject1 = gson.fromJson(json1, JsonElement::class.java)
                val jsonObject2 = gson.fromJson(json2, JsonElement::class.java)
                // JsonElement equality is structural, so whitespace or key order differences still
                // compare equal, while any other difference in values makes this false.
                jsonObject1 == jsonObject2
            } catch (e: Exception) {
                BusinessLogger.getInstance().error("FastJsonComparator", "json字符串对比失败")
                false
            }
        }
    }

    /**
     * model 对比两个JSON字符串是否相等
     * @param json1 第一个JSON字符串
     * @param json2 第二个JSON字符串
     * @return 如果两个JSON对象在逻辑上相等，则返回true，否则返回false
     */
    fun compareByModel(json1: String?, json2: String?): Boolean {
        if (json1 === json2) return true

        if (json1 == null || json2 == null) return false

        return try {
            val jsonObject1 = gson.fromJson(json1, JsonObject::class.java)
            val jsonObject2 = gson.fromJson(json2, JsonObject::class.java)
            // 去除 “quick_links 数组” 中的 “log_data” 参与对比
            removeLogDataMap(jsonObject1)
            removeLogDataMap(jsonObject2)
            // Both objects have had object-valued log_data stripped from quick_links entries, so
            // links differing only in that field compare equal.
            jsonObject1 == jsonObject2
        } catch (e: Exception) {
            BusinessLogger.getInstance().error("FastJsonComparator", "json对比失败: ${e.message}")
            false
        }
    }

    /**
     * 去除 “quick_links 数组” 中的 “log_data” 参与对比
     */
    private fun removeLogDataMap(jsonObj: JsonObject) {
        try {
            // If quick_links exists but is not an array, the cast throws and is caught below,
            // leaving the object unstripped.
            jsonObj.getAsJsonArray("quick_links")?.forEach { element ->
                if (element.isJsonObject) {
                    val quickLinkObj = element.asJsonObject
                    val logDataElement = quickLinkObj.get("log_data")
                    // 检查log_data是否为对象，是则移除整个"log_data"节点
                    if (logDataElement != null && logDataElement.isJsonObject) {
                        // A log_data that is a string, number or array is kept and still takes
                        // part in the comparison.
                        quickLinkObj.remove("log_data")
                    }
                }
            }

        } catch (e: Exception) {
            BusinessLogger.getInstance().error("FastJsonComparator", "json字符串对比失败")
        }
    }
}
