/*
 * A BaseFragment subclass that adds no members of its own.
 */
package unnamed

class ContentFragment : BaseFragment()
