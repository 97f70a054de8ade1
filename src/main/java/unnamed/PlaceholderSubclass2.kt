/*
 * Subclasses BaseFragment without adding members, giving it only its own distinct type.
 */
package unnamed

class PlaceholderSubclass2 : BaseFragment()
