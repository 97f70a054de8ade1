/*
 * Formats a file, an optional target and an optional reason into one line.
 */
package unnamed

import java.io.File

fun describe(file: File, to: File?, reason: String?): String {
    return buildDescription(file, to, reason)
}

/**
 * For files a and b and reason busy this yields "a -> b: busy"; null parts are skipped.
 */
private fun buildDescription(file: File, other: File?, reason: String?): String {
    val builder = StringBuilder(file.toString())
    if (other != null) {
        builder.append(" -> $other")
    }
    if (reason != null) {
        builder.append(": $reason")
    }
    return builder.toString()
}
