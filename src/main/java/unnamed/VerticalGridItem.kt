package unnamed

/**
 * An item of a vertical grid of topic tiles (`VerticalGridOfTopicTilesViewState`); declares no members, as no caller reads one.
 */
interface VerticalGridItem
