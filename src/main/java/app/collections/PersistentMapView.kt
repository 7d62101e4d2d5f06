package app.collections

import chain.ChainSentinel
import hashmap.PersistentHashMap
import immutable.PersistentSet
import kotlin.collections.AbstractSet

/**
 * A set view whose membership and size come from map alone, while iteration starts at root.
 */
class PersistentMapView(val root: Any?, val sentinel: Any?, val map: PersistentHashMap<Any?, Any?>) : AbstractSet<Any?>(), PersistentSet<Any?> {
    override fun contains(element: Any?): Boolean = element in map

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<Any?> {
        // Each call returns a fresh iterator beginning at root.
        return PersistentMapViewIterator(root, map)
    }

    companion object {
        // Empty set: both ends point at the chain sentinel, backed by the empty map.
        val EMPTY: PersistentMapView = with(ChainSentinel) { PersistentMapView(this, this, PersistentHashMap.EMPTY) }
    }
}
