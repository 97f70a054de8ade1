/*
 * A BaseItem subtype adding no state or behaviour of its own.
 */
package unnamed

class PlaceholderItem : BaseItem()
