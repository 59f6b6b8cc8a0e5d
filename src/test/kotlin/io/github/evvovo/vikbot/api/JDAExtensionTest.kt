/*
 * Checks that isMe compares a user's id with the self user of that user's own JDA, and that a
 * ThreadLocal can back a delegated local variable.
 */
package io.github.evvovo.vikbot.api

import io.mockk.every
import io.mockk.mockk
import kotlin.concurrent.thread
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import net.dv8tion.jda.api.JDA
import net.dv8tion.jda.api.entities.User

class JDAExtensionTest {
    @Test
    fun `isMe compares with the self user of the same JDA`() {
        val bot = mockk<JDA> { every { selfUser.idLong } returns 1 }
        fun user(id: Long) = mockk<User> { every { idLong } returns id; every { jda } returns bot }
        assertTrue(user(1).isMe)
        assertFalse(user(2).isMe)
        assertTrue(user(2).isNotMe)
    }

    @Test
    fun `a ThreadLocal delegated property keeps one value a thread`() {
        var value by ThreadLocal.withInitial { 0 }
        value = 1
        var seenByOther = -1
        // The new thread starts from the initial 0, not the 1 set on this thread.
        thread { seenByOther = value }.join()
        assertEquals(0, seenByOther)
        assertEquals(1, value)
    }
}
