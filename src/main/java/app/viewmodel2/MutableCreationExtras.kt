package app.viewmodel2

/**
 * Mutable version of [CreationExtras]. It allows to use this as a map.
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyExtras
) :
    CreationExtras() {
    /**
     * Copies the entries once at construction, so later changes to initialExtras are not seen
     * here.
     */
    init {
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? {
        return extras[key] as T?
    }

    /**
     * Associates the specified [value] with the specified [key].
     */
    operator fun <T : Any> set(key: Key<T>, value: T) {
        extras[key] = value
    }
}
