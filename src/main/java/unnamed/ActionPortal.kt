/*
 * Adapter over CompositeKey items that inherits all its behavior from BaseItemListAdapter.
 */
package unnamed

class ActionPortal : BaseItemListAdapter<CompositeKey>()
