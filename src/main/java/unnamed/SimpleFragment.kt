/*
 * A BaseFragment subclass that adds no members or overrides of its own.
 */
package unnamed

class SimpleFragment : BaseFragment()
