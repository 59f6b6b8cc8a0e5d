/*
 * Event result holding an optional value; it consumes by default only when that value is non-null.
 */
package io.github.evvovo.vikbot.api

class TypedEventResult<T>(val t: T?, override val consume: Boolean = t != null): EventResult()
