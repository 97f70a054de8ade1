package unnamed

/**
 * The base of the placeholder types that stand for a screen's arguments. Declares no members.
 */
abstract class ArgumentHolder
