/*
 * Runs the library's parts in turn and prints what each does: a typed Event fed three inputs,
 * interaction handlers chosen by the id before the colon, a memory map swept for old entries, and
 * a slash command given a permission preset.
 */
package io.github.evvovo.vikbot.api

import io.github.evvovo.vikbot.api.commands.moderator
import io.github.evvovo.vikbot.api.interactions.IdentifiableInteractionHandler
import io.github.evvovo.vikbot.api.interactions.IdentifiableList
import io.github.evvovo.vikbot.api.interactions.invoke
import io.mockk.mockk
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import net.dv8tion.jda.api.JDA
import net.dv8tion.jda.api.Permission
import net.dv8tion.jda.api.interactions.commands.build.Commands
import net.dv8tion.jda.api.events.Event as JdaEvent

/** Example: drives each job of the library as a bot would and prints what happens */
fun main() = runBlocking {
    println("-- Event: priorities 20 and 10, lowest first")
    val messages = Event<suspend (String) -> TypedEventResult<String?>>()
    messages.subscribe(20) { println("  20 sees '$it'"); if (it.isNotBlank()) "text '$it'" else null }
    // Priority 10 runs first, so !ping gives command ping, hello passes on to 20, and the blank
    // string gets null from both.
    messages.subscribe(10) { println("  10 sees '$it'"); if (it.startsWith("!")) "command ${it.drop(1)}" else null }
    for (input in listOf("!ping", "hello", "")) println("invoke('$input') -> ${messages(input).t}")

    println("-- Interaction handlers")
    val handlers = IdentifiableList<IdentifiableInteractionHandler<JdaEvent>>()
    handlers += IdentifiableInteractionHandler("vote") { println("handler '$id' runs") }
    val event = object : JdaEvent(mockk<JDA>(relaxed = true)) {}
    handlers.invoke("vote:3", event, "button")
    // No handler is named poll, so nothing runs.
    handlers.invoke("poll:1", event, "button")

    println("-- Memory map")
    val memory = createMemory<String, String>()
    memory.set("a", "first")
    memory.set("b", "second")
    // Sleeping 100 ms ages a and b past the 50 ms delay below, while c is set afterwards and stays
    // fresh.
    Thread.sleep(100)
    memory.set("c", "third")
    // maintainEvent returns something callable, and the trailing call runs it once, expiring a and
    // b and leaving c.
    memory.maintainEvent(50.milliseconds) { key, value -> println("expired $key = $value") }()
    println("stays: ${memory.keys}")

    println("-- Slash command")
    val ban = Commands.slash("ban", "Bans a member").apply { moderator() }
    println("/ban default permissions: ${Permission.getPermissions(ban.defaultPermissions.permissionsRaw!!)}")
}
