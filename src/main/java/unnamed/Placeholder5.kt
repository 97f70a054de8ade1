/*
 * Declares an empty fragment that gets all its behaviour from BaseFragment.
 */
package unnamed

class Placeholder5 : BaseFragment() {
}
