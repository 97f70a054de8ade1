/*
 * Renders an editable image to a Text or Empty result; renderImage defaults to the text-overlay
 * path.
 */
package unnamed

interface ImageRenderer {
  fun renderTextOverlay(image: EditableImage): Single<Result>

  fun renderImage(image: EditableImage): Single<Result> = renderTextOverlay(image)

  sealed class Result {
    data class Text(val value: String) : Result()
    object Empty : Result()
  }
}
