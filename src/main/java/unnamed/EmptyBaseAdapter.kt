/*
 * Declares an open BaseFragment subclass with no members of its own.
 */
package unnamed

open class EmptyBaseAdapter : BaseFragment()
