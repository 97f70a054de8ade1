/*
 * Builder whose created fragment is a SoftInputDialogFragment.
 */
package unnamed

class RequestFactoryConfig : IdFragmentArgs.Builder<Any, RequestFactoryConfig>(874340) {

    override fun createFragment(): ActionSheet3 = SoftInputDialogFragment()
}
