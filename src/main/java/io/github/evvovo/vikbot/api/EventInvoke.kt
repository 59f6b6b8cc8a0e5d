@file:JvmName("EventKt")

package io.github.evvovo.vikbot.api

/** Call the event. Returns the first consuming result, or an empty non-consuming result */
@JvmName("typedInvoke")
suspend operator fun <X, P> Event<suspend (X) -> TypedEventResult<P>>.invoke(x: X): TypedEventResult<P> {
    // Subscribers run one at a time in priority order; the first consuming result stops the loop,
    // so later subscribers never run.
    for (subscriber in this) {
        val result = subscriber(x)
        if (result.consume) return result
    }
    // An empty event or one where nobody consumed yields a non-consuming result with a null value.
    return TypedEventResult(null)
}

/**
 * Same rule as the typed form: subscribers run in iteration order and the first result with
 * consume set ends the call.
 */
suspend operator fun <X> Event<suspend (X) -> EventResult>.invoke(x: X): EventResult {
    for (subscriber in this) {
        val result = subscriber(x)
        if (result.consume) return result
    }
    // Reached when the event is empty or no subscriber consumed; the result is built with no
    // arguments.
    return EventResult()
}


/** Subscribe the function to the event, wrapping return type [P] into [TypedEventResult] */
fun <T, P> Event<suspend (T) -> TypedEventResult<P>>.subscribe(priority: Int, f: suspend (T) -> P) = set(priority) { t -> TypedEventResult(f(t)) }
