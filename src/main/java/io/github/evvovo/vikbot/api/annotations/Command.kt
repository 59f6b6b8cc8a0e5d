/*
 * Class annotation kept at runtime so reflection can read it, whose CommandType defaults to
 * GLOBAL.
 */
package io.github.evvovo.vikbot.api.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Command(
    val type: CommandType=CommandType.GLOBAL
)
