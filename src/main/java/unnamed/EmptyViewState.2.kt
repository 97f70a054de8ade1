/*
 * A fragment subclass that adds nothing to BaseFragment.
 */
package unnamed

class EmptyViewState : BaseFragment()
