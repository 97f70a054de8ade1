/*
 * A sealed action type with one case, which deletes a given shared content.
 */
package unnamed

sealed class ContentAction2 {

    data class DeleteSharedContent(val content: SpaceShareContent) : ContentAction2()
}
