package unnamed

/**
 * How an action on a post was started: by a double tap on the post, or in a way that isn't told
 * apart (a button, a menu).
 */
enum class ActionSource {
    Unknown,
    DoubleTap
}
