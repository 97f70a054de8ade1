package unnamed

/**
 * Declares no members. Implementing it only tags a type.
 */
interface EmptyMarker

/**
 * The intents that a view model takes: declares no members, implementing it only tags a type.
 */
interface EmptyMarker7
