package unnamed

/**
 * The user's state that a ComposeStateSource holds.
 */
interface ComposeUserState
