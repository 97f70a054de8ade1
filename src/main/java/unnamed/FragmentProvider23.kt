/*
 * Supplies InviteMembersFragment as the default fragment class for implementers.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider23 {
    fun getFragmentClass(): Class<out Fragment> = InviteMembersFragment::class.java
}
