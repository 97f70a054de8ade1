/*
 * Declares a BaseFragment subclass that adds no members.
 */
package unnamed

class BaseEmptyRequest : BaseFragment()
