/*
 * Converts alt-text activity arguments into the initial view state, turning a missing alt text
 * into an empty string.
 */
package unnamed

import com.twitter.alttext.AltTextActivityContentViewArgs

fun AltTextActivityContentViewArgs.toEditState() = buildEditState(this)

private fun buildEditState(
    args: AltTextActivityContentViewArgs
) = AltTextActivityViewState(
    editableImage = args.editableImage,
    editableAnimatedGif = args.editableGif,
    initialAltText = args.altText ?: ""
)
