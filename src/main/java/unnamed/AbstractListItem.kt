/*
 * Sealed root for list items that implements ListItem3 and adds no members of its own.
 */
package unnamed

sealed class AbstractListItem : ListItem3
