/*
 * Maps each community screen to the Activity or Fragment class that shows it, so callers get a
 * Class object rather than referring to the screen types directly. Every member is a property with
 * a default getter, so an implementer inherits all of them and can override any one entry without
 * touching the others. The getters keep no state and return the same class literal on every call.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.twitter.communities.admintools.AdminToolsActivity
import com.twitter.communities.admintools.reportedtweets.ReportedTweetsActivity
import com.twitter.communities.create.CreateCommunityActivity
import com.twitter.communities.detail.CommunitiesDetailActivity
import com.twitter.communities.invite.InviteMembersActivity
import com.twitter.communities.join.JoinCommunityAgreementActivity
import com.twitter.communities.joined.JoinedCommunitiesActivity
import com.twitter.communities.members.search.CommunitiesMemberSearchActivity
import com.twitter.communities.requesttojoin.CommunitiesMemberRequestsActivity
import com.twitter.communities.rules.CommunityRulesActivity
import com.twitter.communities.search.CommunitiesSearchActivity
import com.twitter.communities.settings.CommunitySettingsActivity
import com.twitter.communities.settings.edittextinput.CommunityEditTextInputSettingsActivity
import com.twitter.communities.settings.membership.CommunityMembershipSettingsActivity
import com.twitter.communities.settings.rules.CommunityEditRulesActivity
import com.twitter.communities.settings.rules.create.CommunityCreateRuleActivity
import com.twitter.communities.settings.theme.CommunityThemeSettingsActivity
import com.twitter.communities.suggested.SuggestedCommunitiesActivity
import com.twitter.communities.tab.activity.CommunitiesTabActivity

/**
 * An empty object implementing this interface already answers every property with the defaults
 * below.
 */
interface CommunitiesNavigator {
    /**
     * Class<out Fragment> lets an override return any Fragment subclass, and the compiler rejects
     * an Activity class here.
     */
    val expandedBottomSheetFragment3: Class<out Fragment>
        get() = ExpandedBottomSheetFragment3::class.java

    val emptyViewHolderStub: Class<out Fragment>
        get() = EmptyViewHolderStub::class.java

    /**
     * Class<out Activity> lets an override return any Activity subclass, and the compiler rejects
     * a Fragment class here.
     */
    val adminToolsActivity: Class<out Activity>
        get() = AdminToolsActivity::class.java

    val expandedBottomSheetFragment4: Class<out Fragment>
        get() = ExpandedBottomSheetFragment4::class.java

    val communitiesDetailActivity: Class<out Activity>
        get() = CommunitiesDetailActivity::class.java

    val hydraRequestWrapper: Class<out Fragment>
        get() = HydraRequestWrapper::class.java

    val communitiesFragment: Class<out Fragment>
        get() = CommunitiesFragment::class.java

    val inviteMembersActivity: Class<out Activity>
        get() = InviteMembersActivity::class.java

    val emptyBaseFragmentSubclass: Class<out Fragment>
        get() = EmptyBaseFragmentSubclass::class.java

    val communitiesTabActivity: Class<out Activity>
        get() = CommunitiesTabActivity::class.java

    val createCommunityActivity: Class<out Activity>
        get() = CreateCommunityActivity::class.java

    val communityRulesActivity: Class<out Activity>
        get() = CommunityRulesActivity::class.java

    val joinedCommunitiesActivity: Class<out Activity>
        get() = JoinedCommunitiesActivity::class.java

    val suggestedCommunitiesActivity: Class<out Activity>
        get() = SuggestedCommunitiesActivity::class.java

    /**
     * Creating a rule and editing rules are separate entries, so overriding one leaves the other
     * on its default.
     */
    val communityCreateRuleActivity: Class<out Activity>
        get() = CommunityCreateRuleActivity::class.java

    val communityEditRulesActivity: Class<out Activity>
        get() = CommunityEditRulesActivity::class.java

    val communityEditTextInputSettingsActivity: Class<out Activity>
        get() = CommunityEditTextInputSettingsActivity::class.java

    /**
     * Typed as a Fragment entry, so the dialog class it returns must be a Fragment subclass.
     */
    val expandedBottomSheetDialog: Class<out Fragment>
        get() = ExpandedBottomSheetDialog::class.java

    val joinCommunityAgreementActivity: Class<out Activity>
        get() = JoinCommunityAgreementActivity::class.java

    val communitiesMemberRequestsActivity: Class<out Activity>
        get() = CommunitiesMemberRequestsActivity::class.java

    val communitiesMemberSearchActivity: Class<out Activity>
        get() = CommunitiesMemberSearchActivity::class.java

    val communityMembershipSettingsActivity: Class<out Activity>
        get() = CommunityMembershipSettingsActivity::class.java

    val reportedTweetsActivity: Class<out Activity>
        get() = ReportedTweetsActivity::class.java

    val communitiesSearchActivity: Class<out Activity>
        get() = CommunitiesSearchActivity::class.java

    /**
     * The general settings screen; the membership, theme and text-input settings screens have
     * their own entries.
     */
    val communitySettingsActivity: Class<out Activity>
        get() = CommunitySettingsActivity::class.java

    val communityThemeSettingsActivity: Class<out Activity>
        get() = CommunityThemeSettingsActivity::class.java
}
