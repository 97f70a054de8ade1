/*
 * A fragment that adds nothing to BaseFragment.
 */
package unnamed

class PlaceholderSection : BaseFragment()
