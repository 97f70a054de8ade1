/*
 * Wraps a list of AudioSpace3 items in one immutable reference.
 */
package unnamed

class ItemListHolder(val items: List<AudioSpace3>)
