/*
 * Treats an image as changed only when its current and initial values differ; null and blank
 * values count as equal.
 */
package unnamed

object ImageChangeChecker {
    @JvmStatic
    fun hasChanges(image: EditableImage) = when {
        image.currentValue.isNullOrBlank() && image.initialValue.isNullOrBlank() -> false
        image.currentValue == image.initialValue -> false
        else -> true
    }
}
