package app.viewmodel2

/**
 * Extra information to pass to [ViewModelProvider.Factory.create] to create a new ViewModel
 *
 *
 * Implementations may pass additional information in the extras.
 */
abstract class CreationExtras {
    /**
     * Key for CreationExtras.
     */
    interface Key<T>

    /**
     * Returns extras stored in this creation extras under the
     * [key] or `null`.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Shared empty instance whose get always returns null; it is the default source when no extras
     * are supplied.
     */
    internal object EmptyExtras :
        CreationExtras() {
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}
