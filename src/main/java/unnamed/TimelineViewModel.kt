/*
 * A timeline fragment that adds nothing to BaseFragment.
 */
package unnamed

class TimelineViewModel : BaseFragment()
