package unnamed

/**
 * The base of the binders of list items. Declares no members.
 */
abstract class ItemBinderBase
