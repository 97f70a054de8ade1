/*
 * Sticker search view state, defaulting to an empty query and an idle request.
 */
package unnamed

data class StickerSearchViewState(val queryString: String = "", val lastQueryArgs: SearchRequest = SearchRequest.Idle) : EmptyMarker18
