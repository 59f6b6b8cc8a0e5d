/*
 * Pairs a suspending event callback with an id and dispatches events to the handler matching an
 * incoming id, logging an error when none matches.
 */
package io.github.evvovo.vikbot.api.interactions

import net.dv8tion.jda.api.events.Event

import org.slf4j.kotlin.getLogger

open class IdentifiableInteractionHandler<T : Event>(
  id: String,
  val function: suspend IdentifiableInteractionHandler<T>.(T) -> Unit = {}
) :
  IdentifiableHandler(id), suspend (T) -> Unit {

  // Runs the callback with this handler as receiver, so the lambda can read id.
  override suspend fun invoke(event: T) {
    this.function(event)
  }
}

private val logger by getLogger()

suspend fun <T : IdentifiableInteractionHandler<E>, E : Event> IdentifiableList<T>.invoke(
  id: String?, event: E, type: String
) {
  // the handler is looked up by the part of the id before the first ':'
  val handler = this[id?.split(":")?.get(0)]


  if (handler != null) {
    handler.invoke(event)
  } else logger.error("executed $type event was not found: $id")
}
