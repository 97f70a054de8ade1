/*
 * A single shared ListPageEvent instance that carries no data.
 */
package unnamed

object NoneState3 : ListPageEvent()
