/*
 * Fragment that adds only an empty companion object to BaseFragment.
 */
package unnamed

class ComponentHolder : BaseFragment() {

    companion object
}
