/*
 * Value-compared state for a product collection view: image entities, texts and margins.
 */
package unnamed

data class ProductCollectionsViewState(
    val selectedImage: ActionEntity,
    val thumbnails: List<ActionEntity>,
    val title: String,
    val subtitle: String,
    val startMargin: Int,
    val endMargin: Int
): EmptyMarker
