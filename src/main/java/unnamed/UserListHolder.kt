/*
 * Wraps a list of TwitterUser items in a single holder.
 */
package unnamed

class UserListHolder(val items: List<TwitterUser>)
