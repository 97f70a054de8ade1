/*
 * Declares an abstract fragment base that adds no members to BaseFragment.
 */
package unnamed

abstract class BaseDialogFragment2 : BaseFragment()
