package unnamed

/**
 * The base of a facade's fallback implementation. Declares no members.
 */
abstract class BaseFacade
