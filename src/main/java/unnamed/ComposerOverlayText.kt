/*
 * A composer overlay holding a file reference that may be null.
 */
package unnamed

import java.io.File

data class ComposerOverlayText(
    val file: File?
) : ComposerOverlay
