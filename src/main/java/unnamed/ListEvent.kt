package unnamed

/**
 * An event about lists that ListEventBus hands on. Declares no members.
 */
interface ListEvent
