/*
 * Media navigation targets; the one case pairs an entity with its source tweet id.
 */
package unnamed

sealed class MediaDestination {
    data class NavigateToFullscreen(val mediaEntity: ActionEntity, val sourceTweetId: Long) :
        MediaDestination()
}
