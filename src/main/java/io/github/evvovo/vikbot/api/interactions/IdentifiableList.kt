package io.github.evvovo.vikbot.api.interactions

/** A list of handlers that can be looked up by their id */
class IdentifiableList<T : IdentifiableHandler> : ArrayList<T>() {
    /** The handler whose id equals [id], or null */
    operator fun get(id: String?): T? = find { it.id == id }
}
