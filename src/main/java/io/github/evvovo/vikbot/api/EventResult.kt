package io.github.evvovo.vikbot.api

/**
 * Return [CONSUME] from an event handler to indicate the iteration having been stopped
 * @param consume whether subsequent invocations should be aborted
 */
@Suppress("MemberVisibilityCanBePrivate")
open class EventResult(open val consume: Boolean = false) {
    /**
     * Shared instances; since the class is open, code may also construct its own results with
     * either flag.
     */
    companion object {
        /** Return this value to pass the event further in chain */
        val PASS = EventResult(false)

        /** Return this value to consume the event, preventing the next hooks from being invoked */
        val CONSUME = EventResult(true)
    }
}
