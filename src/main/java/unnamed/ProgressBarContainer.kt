/*
 * Adds nothing of its own; all behaviour comes from BaseFragment.
 */
package unnamed

class ProgressBarContainer : BaseFragment() {
}
