/*
 * Checks which raw default permissions each preset leaves on a slash command.
 */
package io.github.evvovo.vikbot.api.commands

import kotlin.test.Test
import kotlin.test.assertEquals
import net.dv8tion.jda.api.Permission
import net.dv8tion.jda.api.interactions.commands.build.Commands
import net.dv8tion.jda.api.interactions.commands.build.SlashCommandData

class SlashCommandTest {
    /**
     * Builds a fresh command for each call, so no preset sees another's permissions.
     */
    private fun permissions(preset: SlashCommandData.() -> Unit) =
        Commands.slash("cmd", "description").apply(preset).defaultPermissions.permissionsRaw

    @Test
    fun `presets set the default permissions they name`() {
        // operator() gives raw 0 and operator(false) gives null, while administrator and moderator
        // each set a single permission.
        assertEquals(0L, permissions { operator() })
        assertEquals(null, permissions { operator(false) })
        assertEquals(Permission.MANAGE_PERMISSIONS.rawValue, permissions { administrator() })
        assertEquals(Permission.MODERATE_MEMBERS.rawValue, permissions { moderator() })
    }
}
