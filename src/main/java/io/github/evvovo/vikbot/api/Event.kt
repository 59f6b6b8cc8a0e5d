package io.github.evvovo.vikbot.api

import io.github.evvovo.vikbot.api.interactions.sortedListWith

/**
 * Maintains a list of pairs with an integer priority
 */
class Event<T>: Iterable<T> {

    companion object {
        /**
         * Shorthand for an event whose subscribers take one argument and return a plain
         * EventResult.
         */
        fun <T> simple(): Event<suspend (T) -> EventResult> = Event()
    }

    /** Subscribers with their priority */
    private val prioritizedSubscribers = sortedListWith<Pair<Int, T>>(Comparator { o1, o2 -> o1.first.compareTo(o2.first) })

    /** Register the subscriber with a priority */
    fun set(priority: Int, function: T) { prioritizedSubscribers.add(priority to function) }

    /** Register the subscribers with given priority. The functions will have the priorities incremented */
    fun registerSubscribers(priority: Int, vararg functions: T) {
        // Priorities follow argument order: base 10 with three functions gives 10, 11 and 12.
        for (i in functions.indices) {
            set(priority = priority + i, function = functions[i])
        }
    }

    /** Get a subscriber having the given priority, or null */
    @Deprecated("Getting a single item from event is not supported")
    operator fun get(i: Int): Pair<Int, T>? = prioritizedSubscribers.find { it.first == i }

    /** Get the list of all subscribers */
    @Deprecated(message = "subscribers list shouldn't be used")
    val subscribers: List<T>
        get() = prioritizedSubscribers.asSequence().map { it.second }.toList()

    /**
     * Iteration runs lowest priority first, since the comparator orders pairs by ascending
     * priority; equal priorities may share one value.
     */
    override fun iterator(): Iterator<T> = prioritizedSubscribers.asSequence().map {
        it.second
    }.iterator()
}
