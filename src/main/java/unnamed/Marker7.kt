package unnamed

/**
 * Declares HomeServiceBase, an interface with no members.
 */
interface HomeServiceBase
