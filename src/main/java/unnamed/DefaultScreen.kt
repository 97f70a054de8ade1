/*
 * Declares a fragment that adds nothing to BaseFragment's behaviour.
 */
package unnamed

class DefaultScreen : BaseFragment() {

}
