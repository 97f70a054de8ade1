package unnamed

/**
 * What a live user's view hands its state to (`LiveUserDelegate.setDelegate`); declares no members, as no caller calls one.
 */
interface LiveUserStateDelegate
