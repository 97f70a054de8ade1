/*
 * Declares an empty fragment that adds nothing to BaseFragment.
 */
package unnamed

class Placeholder18 : BaseFragment() {

}
