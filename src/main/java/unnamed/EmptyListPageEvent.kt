/*
 * Single shared ListPageEvent instance that carries no data of its own.
 */
package unnamed

object EmptyListPageEvent : ListPageEvent()
