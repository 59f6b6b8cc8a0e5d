/*
 * Checks how an IdentifiableList of interaction handlers dispatches on a component id: only the
 * handler named by the text before the first colon runs.
 */
package io.github.evvovo.vikbot.api.interactions

import io.mockk.mockk
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import net.dv8tion.jda.api.events.Event

class InteractionsTest {
    @Test
    fun `the handler named before the first colon runs, and no handler for an unknown id`() = runBlocking {
        val ran = mutableListOf<String>()
        val handlers = IdentifiableList<IdentifiableInteractionHandler<Event>>()
        handlers += IdentifiableInteractionHandler("poll") { ran += id }
        handlers += IdentifiableInteractionHandler("vote") { ran += id }
        val event = object : Event(mockk(relaxed = true)) {}
        handlers.invoke("vote:3", event, "button")
        handlers.invoke("unknown:1", event, "button")
        // An unknown id and a null id both run nothing, so ran holds only vote.
        handlers.invoke(null, event, "button")
        assertEquals(listOf("vote"), ran)
    }
}
