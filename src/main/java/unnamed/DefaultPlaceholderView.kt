/*
 * A fragment type that takes everything from BaseFragment and adds no members.
 */
package unnamed

class DefaultPlaceholderView : BaseFragment()
