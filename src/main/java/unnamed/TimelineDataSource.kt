/*
 * Declares a RowItem list adapter that adds no behavior of its own.
 */
package unnamed

class TimelineDataSource : BaseItemListAdapter<RowItem>()
