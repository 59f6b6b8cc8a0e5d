/*
 * Marker for functions, kept at runtime so reflection can find it; it holds no values.
 */
package io.github.evvovo.vikbot.api.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Module
