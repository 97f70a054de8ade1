/*
 * Supplies the two pages of a community's members view to a ViewPager2: position 0 lists all
 * members and position 1 lists moderators. createFragment picks a builder on each call by asking
 * MembersSliceExperiment about the community. When it is enabled, fragmentProvider builds the page
 * from the whole community and a MembershipType. Otherwise an EmptyState6 fragment gets timeline
 * args carrying only the community's rest id and a filter. getItemCount fixes the count at 2, so
 * only positions 0 and 1 reach the builders.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.twitter.communities.subsystem.api.args.CommunitiesMembersSliceContentViewArgs

class CommunityMembersPagerAdapter(
    private val fragmentProvider: FragmentProvider,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val community: CommunityThemeResponse
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Builds the page from the community id alone, each on a fresh Bundle: position 0 gets the
     * ALL_MEMBERS filter and 1 the MODERATORS filter. Any other position throws
     * IllegalStateException.
     */
    private fun createMembersFragmentForId(communityId: String?, position: Int): Fragment {
        val fragment: BaseFragment
        when (position) {
            0 -> {
                fragment = EmptyState6()
                fragment.setArgs(
                    CommunityMembersTimeline.Args.Builder(Bundle())
                        .setCommunityId(communityId)
                        .setFilter(CommunityMembersTimeline.Args.Builder.Options.Filter.ALL_MEMBERS)
                        .build()
                )
            }

            1 -> {
                fragment = EmptyState6()
                fragment.setArgs(
                    CommunityMembersTimeline.Args.Builder(Bundle())
                        .setCommunityId(communityId)
                        .setFilter(CommunityMembersTimeline.Args.Builder.Options.Filter.MODERATORS)
                        .build()
                )
            }

            else -> throw IllegalStateException("Only 2 fragments are setup")
        }
        return fragment
    }

    /**
     * Builds the page through fragmentProvider from the whole community, pairing position 0 with
     * MEMBER and 1 with MODERATOR; any other position throws IllegalStateException.
     */
    private fun createMembersFragment(community: CommunityThemeResponse, position: Int): Fragment {
        val fragment: Fragment
        when (position) {
            0 -> {
                fragment = fragmentProvider.create(
                    CommunitiesMembersSliceContentViewArgs(
                        community,
                        MembershipType.MEMBER
                    )
                )
            }

            1 -> {
                fragment = fragmentProvider.create(
                    CommunitiesMembersSliceContentViewArgs(
                        community,
                        MembershipType.MODERATOR
                    )
                )
            }

            else -> throw IllegalStateException("Only 2 fragments are setup")
        }
        return fragment
    }

    override fun createFragment(position: Int): Fragment {
        // The experiment is checked on every call, so pages created at different times can come
        // from different builders if its answer changes between calls.
        return if (MembersSliceExperiment.isEnabled(community)) {
            createMembersFragment(community, position)
        } else {
            createMembersFragmentForId(community.getRestId(), position)
        }
    }

    /**
     * Must stay in step with the when branches in both builders; raising it without a matching
     * branch makes createFragment throw for the new position.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
