/*
 * Declares EmptyStateView as a fragment that takes all its behavior from BaseFragment.
 */
package unnamed

class EmptyStateView: BaseFragment()
