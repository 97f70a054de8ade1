/*
 * An internal subclass of BaseFragment with no members of its own.
 */
package unnamed

internal class FallbackItemBinder : BaseFragment()
