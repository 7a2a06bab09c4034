/*
 * Write request parameters into a map, skipping null values. All the put variants share one
 * implementation under different names, and list2Map turns a list into a map keyed by a
 * caller-given function.
 */
package accounttransaction.viewmodel

/**
 * 请求参数表的写入：值不为 null 时以 key 放入 map，为 null 时不放。
 */
class MapUtils {
    companion object {
        @JvmStatic
        fun <V : Any> put(value: V?, map: MutableMap<String, in V>, key: String) {
            if (value != null) {
                map[key] = value
            }
        }

        @JvmStatic
        fun <V : Any> putInt(value: V?, map: MutableMap<String, in V>, key: String) = put(value, map, key)

        @JvmStatic
        fun <V : Any> putValue(value: V?, map: MutableMap<String, in V>, key: String) = put(value, map, key)

        @JvmStatic
        fun <V : Any> putParam(value: V?, map: MutableMap<String, in V>, key: String) = put(value, map, key)

        @JvmStatic
        fun <V : Any> putSwitch(value: V?, map: MutableMap<String, in V>, key: String) = put(value, map, key)

        /** 页码参数。 */
        @JvmStatic
        fun <V : Any> putPage(page: V?, map: MutableMap<String, in V>, key: String) = put(page, map, key)

        @JvmStatic
        fun <V : Any> putPageNum(page: V?, map: MutableMap<String, in V>, key: String) = put(page, map, key)

        /** 按 keyOf 给出的键把列表转成 Map；键相同时后面的元素覆盖前面的，列表为空时返回空 Map。 */
        @JvmStatic
        fun <K, V> list2Map(list: List<V>?, keyOf: (V) -> K): Map<K, V> {
            // LinkedHashMap keeps the order in which keys first appear. A repeated key keeps its
            // first position but takes the later element, so [a1, b, a2] keyed by letter gives
            // {a=a2, b=b}. A null list also gives an empty map.
            val map = LinkedHashMap<K, V>()
            list?.forEach { map[keyOf(it)] = it }
            return map
        }
    }
}
