package unnamed

/**
 * What draws a screen, made by a `ScreenBinding`; declares no members, as no caller calls one.
 */
interface ScreenRenderer
