/*
 * Declares a binder that adds nothing to ItemBinderBase.
 */
package unnamed

class PlaceholderItemBinder : ItemBinderBase()
