/*
 * Holds alt-text editing state for one image or animated GIF; currentAltText starts equal to
 * initialAltText until a new value is copied in.
 */
package unnamed

data class AltTextActivityViewState(
    val editableImage: EditableImage?,
    val editableAnimatedGif: EditableAnimatedGif?,
    val initialAltText: String,
    val currentAltText: String = initialAltText
    ) : ViewState {
    /**
     * The still image wins when both are set; this is null when neither is.
     */
    val displayedMedia: Media<out MediaFile>? =  editableImage ?: editableAnimatedGif

    val mediaAspectRatio: Float = (displayedMedia?.duration ?: 0).toFloat()
}
