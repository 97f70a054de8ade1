/*
 * Holds a tile count, grid items and a show-more flag, with value equality over all three fields.
 * equals compares the fields in declaration order. hashCode combines them with multiplier 31, and
 * toString prints each field.
 */
package unnamed

class VerticalGridOfTopicTilesViewState(
    val numTilesToShow: Int,
    val verticalGridTimelineItems: List<VerticalGridItem>,
    val showTheShowMoreButton: Boolean
) : EmptyMarker18 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalGridOfTopicTilesViewState) return false
        val otherState = other
        if (numTilesToShow != otherState.numTilesToShow) return false
        if (verticalGridTimelineItems != otherState.verticalGridTimelineItems) return false
        return showTheShowMoreButton == otherState.showTheShowMoreButton
    }

    /**
     * Example: 2 tiles, items hash 10, flag true gives 31 * (62 + 10) + 1 = 2233. Arithmetic wraps
     * on Int overflow.
     */
    override fun hashCode(): Int =
        31 * (
            31 * numTilesToShow + verticalGridTimelineItems.hashCode()
            ) + if (showTheShowMoreButton) 1 else 0

    override fun toString(): String =
        "VerticalGridOfTopicTilesViewState(numTilesToShow=$numTilesToShow, " +
            "verticalGridTimelineItems=$verticalGridTimelineItems, " +
            "showTheShowMoreButton=$showTheShowMoreButton)"
}
