/*
 * A fragment class that adds nothing to BaseFragment, whose behavior it inherits entirely.
 */
package unnamed

class EmptyState6 : BaseFragment()
