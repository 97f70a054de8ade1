package unnamed

/**
 * The base of an extension (`EmptyExtension`); declares no members, as no caller calls one.
 */
open class BaseExtension
