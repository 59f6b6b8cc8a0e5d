/*
 * Extension functions that choose which members may use a slash command by default when the
 * command is built.
 */
package io.github.evvovo.vikbot.api.commands

import net.dv8tion.jda.api.Permission
import net.dv8tion.jda.api.interactions.commands.DefaultMemberPermissions
import net.dv8tion.jda.api.interactions.commands.build.SlashCommandData

/**
 * A true target applies DISABLED, leaving the command to administrators only; false applies
 * ENABLED, opening it to every member.
 */
fun SlashCommandData.operator(target: Boolean = true) {
  if (target) setDefaultPermissions(DefaultMemberPermissions.DISABLED)
  else setDefaultPermissions(DefaultMemberPermissions.ENABLED)
}

fun SlashCommandData.administrator() {
  setDefaultPermissions(DefaultMemberPermissions.enabledFor(Permission.MANAGE_PERMISSIONS))
}

fun SlashCommandData.moderator() {
  setDefaultPermissions(DefaultMemberPermissions.enabledFor(Permission.MODERATE_MEMBERS))
}
