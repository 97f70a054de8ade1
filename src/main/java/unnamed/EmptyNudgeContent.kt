/*
 * Declares a fragment type that adds nothing to BaseFragment.
 */
package unnamed

class EmptyNudgeContent : BaseFragment()
