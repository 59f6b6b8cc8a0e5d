// Stand-in for the getLogger() of SLF4K, which the registry here does not serve; logging goes to slf4j-api.
package org.slf4j.kotlin

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** A lazy logger named after the class that calls this function */
fun getLogger(): Lazy<Logger> {
    val caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).callerClass
    return lazy { LoggerFactory.getLogger(caller) }
}
