/*
 * Builds a profile header by inflating one layout and having six component factories attach their
 * parts to that shared root. bind sends each state update to every component, while save, restore
 * and lifecycle calls reach only the avatar and banner component. The getters hand out views owned
 * by the components, so callers can reach the follow button, the avatar container and the banner
 * image.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.twitter.profiles.HeaderImageView

class ProfileViewHolder(layoutInflater: LayoutInflater,
        avatarAndBannerComponentFactory: AvatarAndBannerComponent.AvatarAndBannerComponentFactory,
        profileDetailsComponentFactory: ProfileDetailsComponent.ProfileDetailsComponentFactory,
        followStatsComponentFactory: ProfileStatsBinder.Factory,
        friendsFollowingComponentFactory: FriendsFollowingComponent.FriendsFollowingComponentFactory,
        buttonBarComponentFactory: ProfileFatigueTooltipController.ProfileHeaderViewFactory,
        mutedComponentFactory: MutedComponent.MutedComponentFactory) : ComposeResult {
    private val rootView: LinearLayout
    private val avatarAndBannerComponent: AvatarAndBannerComponent
    private val profileDetailsComponent: ProfileDetailsComponent
    private val followStatsComponent: ProfileStatsBinder
    private val friendsFollowingComponent: FriendsFollowingComponent
    private val buttonBarComponent: ProfileFatigueTooltipController
    private val mutedComponent: MutedComponent

    init {
        // The root is inflated with no parent, so the caller must attach the view that getView
        // returns. The components are created only after this line, because each factory is given
        // rootView.
        rootView = layoutInflater.inflate(R.layout.profile_header, null) as LinearLayout
        avatarAndBannerComponent = avatarAndBannerComponentFactory.create(rootView)
        profileDetailsComponent = profileDetailsComponentFactory.create(rootView)
        followStatsComponent = followStatsComponentFactory.create(rootView)
        friendsFollowingComponent = friendsFollowingComponentFactory.create(rootView)
        buttonBarComponent = buttonBarComponentFactory.create(rootView)
        mutedComponent = mutedComponentFactory.create(rootView)
    }

    fun getFollowButton(): Button {
        return buttonBarComponent.adsCompanionButton
    }

    fun getAvatarContainer(): RelativeLayout {
        return avatarAndBannerComponent.container
    }

    fun getBannerImage(): HeaderImageView {
        return avatarAndBannerComponent.banner
    }

    override fun getView(): LinearLayout {
        return rootView
    }

    /**
     * Every component receives the same state, in the order the components were created.
     */
    fun bind(event: ProfileHeaderState) {
        avatarAndBannerComponent.handleEvent(event)
        profileDetailsComponent.handleEvent(event)
        followStatsComponent.handleEvent(event)
        friendsFollowingComponent.handleEvent(event)
        buttonBarComponent.handleEvent(event)
        mutedComponent.handleEvent(event)
    }

    /**
     * Only the avatar and banner component takes part in saving and restoring state.
     */
    fun onRestoreState(savedState: Bundle) {
        avatarAndBannerComponent.onRestoreState(savedState)
    }

    fun onSaveState(saveState: Bundle) {
        avatarAndBannerComponent.onSaveState(saveState)
    }

    fun onDestroyView() {
        avatarAndBannerComponent.onDestroyView()
    }

    fun onStart() {
        avatarAndBannerComponent.onStart()
    }

    fun onStop() {
        avatarAndBannerComponent.onStop()
    }
}
