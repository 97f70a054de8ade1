/*
 * Item list adapter for RequestItem that adds nothing to BaseItemListAdapter.
 */
package unnamed

class RequestStore : BaseItemListAdapter<RequestItem>()
