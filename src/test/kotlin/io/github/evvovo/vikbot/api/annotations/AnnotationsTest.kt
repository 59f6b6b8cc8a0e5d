/*
 * Checks that Command and Module can be read through reflection at run time, and that Command's
 * type defaults to GLOBAL.
 */
package io.github.evvovo.vikbot.api.annotations

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull

class AnnotationsTest {
    @Command
    class Ping

    @Module
    fun module() {}

    @Test
    fun `annotations are readable at run time`() {
        assertEquals(CommandType.GLOBAL, Ping::class.java.getAnnotation(Command::class.java).type)
        assertNotNull(javaClass.getMethod("module").getAnnotation(Module::class.java))
    }
}
