package unnamed

/**
 * What a key event handler answers for a key event (`KeyEventHandler3`); declares no members, as no caller reads one.
 */
interface KeyEventResult
