package app.util.map

/**
 * A set of map entries whose membership test is delegated by entry.
 */
abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    // Entry lookup is left to the subclass
    final override fun contains(element: E): Boolean = containsEntry(element)

    override fun remove(element: E): Boolean = super.remove(element)

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
