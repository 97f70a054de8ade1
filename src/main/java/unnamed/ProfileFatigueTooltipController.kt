/*
 * Drives the action button bar in a profile header, plus a fatigue-limited tooltip. handleEvent
 * routes header state events. Display state updates show or hide the button container and then
 * start or stop the tooltip. Friendship updates rebind the button text, and ads permission updates
 * toggle invite visibility. The nested factory builds the button bar from a header layout and
 * forwards its clicks to the members listener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentManager

import com.twitter.util.user.UserIdentifier

class ProfileFatigueTooltipController(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val userIdentifier: UserIdentifier,
    private val buttonBar: ProfileActionButtons
) {
    private val tooltip = createTooltip()

    private fun createTooltip(): PlaybackController2 {
        val fatigueRegistry = CallbackDispatcher()
        val notificationFlags = NotificationFlags
        // A per-user fatigue override supplies its own count and interval; otherwise the
        // preference uses OneOffPref.create under the same key.
        val guidePref: OneOffPref = if (notificationFlags.hasFatigueOverride(userIdentifier)) {
            OneOffPref("fatigue_account_notif_profile_tooltip", notificationFlags.getFatigueCount(userIdentifier), notificationFlags.getFatigueInterval(userIdentifier), userIdentifier)
        } else {
            OneOffPref.create("fatigue_account_notif_profile_tooltip", userIdentifier)
        }
        fatigueRegistry.register(1, guidePref)
        return LiveStatsDialogController(context, fragmentManager, fatigueRegistry, TooltipDefaults.create())
    }

    private fun setVisible(isVisible: Boolean) {
        // Maps true to VISIBLE and false to GONE, so a hidden control takes no layout space.
        buttonBar.setInviteVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    private fun applyProfileState(displayState: ProfileDisplayState, headerInterstitialType: Int) {
        when (displayState) {
            ProfileDisplayState.NORMAL,
            ProfileDisplayState.PROTECTED_NOT_FOLLOWING -> buttonBar.showContainer()

            ProfileDisplayState.PROFILE_INTERSTITIAL ->
                if (ProfileInterstitials.isBlocking(displayState, headerInterstitialType)) {
                    buttonBar.hideContainer()
                } else {
                    buttonBar.showContainer()
                }

            // Blocked, withheld and suspended profiles always hide the container; any other
            // unlisted state leaves it unchanged.
            ProfileDisplayState.SMART_BLOCKED_BY_PROFILE,
            ProfileDisplayState.BLOCKED_PROFILE,
            ProfileDisplayState.WITHHELD_PROFILE,
            ProfileDisplayState.SUSPENDED_PROFILE -> buttonBar.hideContainer()

            else -> Unit
        }

        // This runs after the container step for every display state. The tooltip starts when the
        // primary button is not visible, and is stopped only if it is already active.
        if (!buttonBar.isPrimaryVisible) {
            tooltip.start()
        } else if (tooltip.isActive) {
            tooltip.stop()
        }
    }

    private fun bindButtonText(user: TwitterUser, friendship: Int) {
        buttonBar.bind(user, friendship, context.resources)
    }

    val adsCompanionButton: Button
        get() = buttonBar.adsCompanionButton

    fun handleEvent(event: ProfileHeaderState) {
        if (event is ProfileHeaderState.DisplayStateUpdate) {
            applyProfileState(event.displayState, event.interstitialType)
        } else if (event is ProfileHeaderState.FriendshipUpdate) {
            bindButtonText(event.user, event.friendship)
        } else if (event is ProfileHeaderState.AdsAccountPermissionsLoaded) {
            setVisible(event.showAdsCompanionButton)
        }
    }

    class ProfileHeaderViewFactory(
        private val context: Context,
        private val profileHeaderListeners: CommunityMemberListener,
        private val fragmentManager: FragmentManager,
        private val userIdentifier: UserIdentifier,
        private val userInfo: Session
    ) : Mapper2<View, ProfileFatigueTooltipController> {

        override fun apply(profileHeaderLayout: View): ProfileFatigueTooltipController {
            // Each call builds a new button bar tagged with the profile page for scribing, and a
            // new controller around it.
            val buttonBar = ProfileActionButtons(
                { view, list -> dispatchHeaderAction(view, list) },
                profileHeaderLayout.findViewById(ProfileHeaderIds.buttonBarContainer),
                userInfo,
                ScribeAssociation2().setPage("profile")
            )
            return ProfileFatigueTooltipController(context, fragmentManager, userIdentifier, buttonBar)
        }

        private fun dispatchHeaderAction(view: View, scribeItems: List<*>) {
            profileHeaderListeners.onMembersItemClicked(view, scribeItems, view.id)
        }
    }

    companion object
}
