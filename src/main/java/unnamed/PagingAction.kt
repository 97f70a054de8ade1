/*
 * Enum of three paging actions: page down, page up, refresh.
 */
package unnamed

enum class PagingAction {
  PageDown, PageUp, Refresh
}
