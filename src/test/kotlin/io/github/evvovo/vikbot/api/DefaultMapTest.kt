/*
 * Checks that DefaultMap fills a missing key from its factory and stores the result, so later
 * reads return it and the map equals a plain one.
 */
package io.github.evvovo.vikbot.api

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class DefaultMapTest {
    @Test
    fun `a missing key is created, stored and compared like a plain map`() {
        val map = DefaultMap<String, MutableList<Int>> { mutableListOf() }
        map["a"].add(1)
        map["a"].add(2)
        assertTrue(map == mapOf("a" to listOf(1, 2)))
    }

    @Test
    fun `a stored null counts as absent`() {
        // The factory is given the key, so the stored null is replaced by made k.
        val map = DefaultMap<String, String?>(mutableMapOf("k" to null)) { "made $it" }
        assertEquals("made k", map["k"])
    }
}
