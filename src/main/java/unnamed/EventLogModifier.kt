package unnamed

/**
 * What a tweet action's handlers are given to change the client event logs that they send.
 */
interface EventLogModifier
