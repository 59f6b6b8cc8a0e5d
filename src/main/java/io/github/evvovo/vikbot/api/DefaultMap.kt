package io.github.evvovo.vikbot.api

/** Like a usual map, but when a key is not assigned, it will invoke the creator for the entry */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class DefaultMap<K, V>(private val map: MutableMap<K, V>, val entryConstructor: (K) -> V): MutableMap<K, V> by map {
    constructor(entryConstructor: (K) -> V): this(mutableMapOf(), entryConstructor)

    override operator fun get(key: K): V {
        // A stored null value counts as absent, so the constructor runs again and replaces it.
        return map[key] ?: entryConstructor(key).also { map[key] = it }
    }

    /**
     * Equality and hashing follow the backing map, so this compares equal to a plain map with the
     * same entries.
     */
    override fun equals(other: Any?) = map == other
    override fun hashCode() = map.hashCode()
    override fun toString() = map.toString()
}
