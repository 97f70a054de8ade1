package unnamed

/**
 * The host of a screen that `NoOpHelper`'s handlers are handed; declares no members, as no caller calls one.
 */
interface ScreenHost
