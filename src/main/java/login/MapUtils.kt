package login

object MapUtils {
    /**
     * 按 keyOf 给出的键把列表转成 Map；键相同时后面的元素覆盖前面的，列表为空时返回空 Map
     */
    fun <K, V> list2Map(list: List<V>?, keyOf: (V) -> K): Map<K, V> {
        val map = LinkedHashMap<K, V>()
        list?.forEach { map[keyOf(it)] = it }
        return map
    }
}
