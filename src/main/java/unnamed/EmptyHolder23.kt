/*
 * Declares a BaseFragment subclass that adds no members of its own.
 */
package unnamed

class EmptyHolder : BaseFragment()
