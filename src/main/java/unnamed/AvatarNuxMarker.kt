package unnamed

/**
 * Declares no members of its own; it only tags implementers.
 */
interface AvatarNuxMarker : EmptyMarker15 {
    // no members
}
