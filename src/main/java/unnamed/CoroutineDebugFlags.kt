/*
 * Reads coroutine debug and stack-trace recovery switches once from system properties when the
 * file's values are first initialised, and exposes them through read-only getters. Recovery needs
 * debug on and its own property not set to anything other than true, case-insensitively. An unset
 * property counts as true.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

private const val DEBUG_PROPERTY_NAME = "kotlinx.coroutines.debug"
private const val RECOVER_STACKTRACES = "kotlinx.coroutines.stacktrace.recovery"

private val ASSERTIONS_ENABLED = false

/**
 * With ASSERTIONS_ENABLED false, an unset value or "auto" turns debug off, and any unlisted value
 * throws.
 */
private val DEBUG_ENABLED = when (val value = System.getProperty(DEBUG_PROPERTY_NAME)) {
    null -> ASSERTIONS_ENABLED
    ""-> true
    "on" -> true
    "off" -> false
    "auto" -> ASSERTIONS_ENABLED
    else -> error("System property '$DEBUG_PROPERTY_NAME' has unrecognized value '$value'")
}

private val STACKTRACE_RECOVERY_ENABLED = DEBUG_ENABLED && (System.getProperty(RECOVER_STACKTRACES)?.toBoolean() ?: true)

public val isAssertionsEnabled: Boolean get() = ASSERTIONS_ENABLED
public val isDebugEnabled: Boolean get() = DEBUG_ENABLED
public val isStacktraceRecoveryEnabled: Boolean get() = STACKTRACE_RECOVERY_ENABLED

public val sequenceCounter = AtomicLong(0L)
