package unnamed

/**
 * An effect that a screen's view model emits: any value, as the screens' handlers take their own
 * effect types and `Any?` alike.
 */
typealias ScreenEffect = Any?
