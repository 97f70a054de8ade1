/*
 * Declares a BaseFragment subclass that adds no members or behavior of its own.
 */
package unnamed

class EmptyFeatureModule : BaseFragment()
