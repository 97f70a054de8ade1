package unnamed

/**
 * A policy; NoOpPolicy is the one that does nothing.
 */
interface Policy
