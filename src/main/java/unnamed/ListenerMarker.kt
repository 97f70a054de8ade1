package unnamed

/**
 * The kind of a listener that `StubListener` stands for; declares no members, as no caller calls one.
 */
interface ListenerMarker
