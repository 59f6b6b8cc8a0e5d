/*
 * Exercises Event: subscribers run in ascending priority, a plain invoke stops at the first
 * consuming result, and a typed event returns the first value that is not null.
 */
package io.github.evvovo.vikbot.api

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking

class EventTest {
    @Test
    @Suppress("DEPRECATION")
    fun `subscribers run by ascending priority and equal priorities are all kept`() = runBlocking {
        val seen = mutableListOf<String>()
        val event = Event.simple<Unit>()
        event.set(20) { seen += "20"; EventResult.PASS }
        event.set(5) { seen += "5a"; EventResult.PASS }
        // Has the same priority as the line above, and both are kept in the order they were set.
        event.set(5) { seen += "5b"; EventResult.PASS }
        event(Unit)
        assertEquals(listOf("5a", "5b", "20"), seen)

        val a: suspend (Unit) -> EventResult = { EventResult.PASS }
        val b: suspend (Unit) -> EventResult = { EventResult.PASS }
        val c: suspend (Unit) -> EventResult = { EventResult.PASS }
        // registerSubscribers gives consecutive priorities from the start value, so a, b and c
        // land at 10, 11 and 12, as the lookup below checks.
        event.registerSubscribers(10, a, b, c)
        assertEquals(listOf(a, b, c), listOf(10, 11, 12).map { event[it]?.second })
    }

    @Test
    fun `plain invoke stops at the first consuming result`() = runBlocking {
        var laterRan = false
        val event = Event.simple<Unit>()
        event.set(1) { EventResult.PASS }
        assertFalse(event(Unit).consume)
        event.set(2) { EventResult.CONSUME }
        event.set(3) { laterRan = true; EventResult.PASS }
        assertTrue(event(Unit).consume)
        // The subscriber at priority 3 never runs once priority 2 has consumed the call.
        assertFalse(laterRan)
    }

    @Test
    fun `typed invoke returns the first result with a value`() = runBlocking {
        val event = Event<suspend (Int) -> TypedEventResult<String?>>()
        // A null counts as no result, so the second subscriber's value wins over the third.
        event.subscribe(1) { null }
        event.subscribe(2) { "second $it" }
        event.subscribe(3) { "third $it" }
        assertEquals("second 7", event(7).t)
    }
}
