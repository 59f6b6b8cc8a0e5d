/*
 * Base type carrying the string id used to look up a handler.
 */
package io.github.evvovo.vikbot.api.interactions

open class IdentifiableHandler(val id: String)
