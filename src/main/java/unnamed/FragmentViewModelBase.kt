/*
 * Subclasses BaseFragment without adding any members of its own.
 */
package unnamed

class FragmentViewModelBase : BaseFragment()
