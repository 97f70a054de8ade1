/*
 * Pairs a screenshot file with the timestamp it was taken.
 */
package unnamed

import java.io.File

data class Screenshot(val file: File, val takenTimestamp: Long)
