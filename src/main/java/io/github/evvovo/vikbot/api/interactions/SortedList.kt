package io.github.evvovo.vikbot.api.interactions

/** Creates an empty [SortedList] ordered by [comparator] */
fun <T> sortedListWith(comparator: Comparator<in T>) = SortedList(comparator)

/**
 * A list kept in the order of [comparator]; an added element goes after those that compare equal
 * to it, so equal elements keep the order they were added in.
 */
class SortedList<T>(private val comparator: Comparator<in T>) : Iterable<T> {
    private val list = ArrayList<T>()

    /** Inserts [element] after every element not greater than it */
    fun add(element: T) {
        // Gives -1 when no element is greater, so the new element goes last. Linear scan: each add
        // costs O(n).
        val index = list.indexOfFirst { comparator.compare(it, element) > 0 }
        // With [1, 2, 2, 3], adding 2 finds index 3 and lands after both existing 2s.
        list.add(if (index < 0) list.size else index, element)
    }

    override fun iterator() = list.iterator()
}
