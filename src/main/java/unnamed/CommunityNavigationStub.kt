/*
 * A BaseFragment subclass that adds no members and behaves exactly like its parent.
 */
package unnamed

class CommunityNavigationStub : BaseFragment()
