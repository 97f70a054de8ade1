/*
 * Supplies ViewPager2 pages for the members screen. MANAGE mode has two pages, the passed members
 * fragment then an add-members page, with an impression logged whenever that second page is
 * created. SHOPPING_CART shows only add-members; other modes show a default list.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MembersPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val mode: MembersScreen.Mode,
    private val membersFragment: BaseFragment? = null
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int =
        if (mode == MembersScreen.Mode.MANAGE) 2 else 1

    private fun createPageFragment(position: Int): Fragment =
        if (position == 0) {
            // MANAGE mode requires membersFragment; !! throws when it is null.
            membersFragment!!
        } else {
            Analytics.log(SpheresEditMembersEvents.impressionEvent)
            ShoppingListsAddMembersFragment()
        }

    override fun createFragment(position: Int): Fragment =
        when (mode) {
            MembersScreen.Mode.MANAGE -> createPageFragment(position)
            MembersScreen.Mode.SHOPPING_CART -> ShoppingListsAddMembersFragment()
            else -> DefaultMembersFragment()
        }
}
