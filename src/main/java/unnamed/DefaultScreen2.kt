/*
 * Subclass of BaseFragment that adds no members or overrides of its own.
 */
package unnamed

class DefaultScreen2 : BaseFragment()
