/*
 * Checks that the memory map stores time-stamped pairs under a key, taken from a user's id, a
 * message data's message id, or the message an interaction hook retrieves, and that a sweep
 * removes only the entries older than its delay.
 */
package io.github.evvovo.vikbot.api

import io.mockk.every
import io.mockk.mockk
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import net.dv8tion.jda.api.entities.Message
import net.dv8tion.jda.api.entities.User
import net.dv8tion.jda.api.interactions.InteractionHook

class MemoryMapTest {
    private val message = mockk<Message> { every { idLong } returns 9 }

    private class Data(msg: Message) : CustomMessageData(msg)

    @Test
    fun `entries are kept under their key or id`() {
        val names = createMemory<Long, String>()
        names.set(1L, "one")
        assertEquals("one", names[1L]?.second)

        val user = mockk<User> { every { idLong } returns 7 }
        val users = createMemory<Long, User>()
        users += user
        assertSame(user, users[7L]?.second)

        val data = Data(message)
        val datas = createMemory<Long, Data>()
        datas += data
        assertSame(data, datas[9L]?.second)

        /**
         * retrieveOriginal().complete() returns the mocked message, so its id 9 becomes the key.
         */
        val hook = mockk<InteractionHook> { every { retrieveOriginal().complete() } returns message }
        val messages = createMemory<Long, Message>()
        messages += hook
        assertSame(message, messages[9L]?.second)
    }

    @Test
    fun `a sweep expires only the entries older than its delay`() {
        val memory = createMemory<String, Int>()
        // Putting a hand-built pair backdates this entry by an hour, past the one-minute delay,
        // while set stamps its entry with the current time.
        memory.put("old", Clock.System.now() - 1.hours to 1)
        memory.set("new", 2)
        val expired = mutableListOf<Pair<String, Int>>()
        memory.maintainEvent(1.minutes) { key, value -> expired += key to value }()
        assertEquals(listOf("old" to 1), expired)
        assertEquals(setOf("new"), memory.keys)
    }
}
