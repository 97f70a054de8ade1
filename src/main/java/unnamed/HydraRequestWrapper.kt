/*
 * Declares HydraRequestWrapper as a BaseFragment subclass with no members of its own.
 */
package unnamed

class HydraRequestWrapper : BaseFragment()
