/*
 * Scopes a Command annotation may declare; GLOBAL is the default.
 */
package io.github.evvovo.vikbot.api.annotations

enum class CommandType {
    GLOBAL, SERVER, OWNER
}
