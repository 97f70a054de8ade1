package unnamed

/**
 * No behavior.
 */
class NoOpInteraction : Interaction
