/*
 * Stateless singleton implementing ViewState2, with no members of its own.
 */
package unnamed

object EmptyImpl : ViewState2
