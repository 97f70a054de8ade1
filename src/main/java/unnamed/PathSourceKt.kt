/*
 * Builds a PathSource as a new AndroidPathSource or one wrapping an existing Path.
 */
package unnamed

import android.graphics.Path

fun createEmptySource(): PathSource = AndroidPathSource()

fun Path.fromPath(): PathSource = AndroidPathSource(this)
