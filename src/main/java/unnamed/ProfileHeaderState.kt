/*
 * Defines the closed set of events for a profile header: one initialization carrying listeners, a
 * fallback color, bar height and providers, plus banner-image, user, avatar-badge, scroll-offset,
 * friendship, ads-permission and mute updates. Because the class is sealed, a `when` over it can
 * be exhaustive, so a new subclass must be handled by each such `when`. Every subclass is a data
 * class, so events with equal fields compare equal.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import com.twitter.profiles.HeaderImageView

sealed class ProfileHeaderState {
    /**
     * isCurrentlySpacing is a function, so its answer is computed each time it is invoked rather
     * than fixed at construction.
     */
    data class HeaderInitialize(
        val bannerImageLoadListener: HeaderImageView.a,
        val viewClickListener: View.OnClickListener,
        val fallbackColor: Int,
        val actionBarHeight: Int,
        val avatarStateDispatcher: BehaviorValue<FleetState>,
        val isCurrentlySpacing: () -> Boolean
    ) : ProfileHeaderState()

    data class BannerImageLoadSuccess(val headerUrl: String?) : ProfileHeaderState()

    data class BannerImageLoadFail(val fallbackColor: Int) : ProfileHeaderState()

    data class BannerImageUpdate(val drawable: Drawable) : ProfileHeaderState()

    data class BannerImageBlur(val drawable: Drawable) : ProfileHeaderState()

    data class ProfileUserUpdate(
        val profileUser: ProfileRequest?,
        val displayState: DisplayState,
        val interstitialType: Int
    ) : ProfileHeaderState()

    /**
     * Has the same three fields as ProfileUserUpdate, so only the subclass tells the two apart,
     * and instances of the two never compare equal.
     */
    data class DisplayStateUpdate(
        val profileUser: ProfileRequest?,
        val displayState: DisplayState,
        val interstitialType: Int
    ) : ProfileHeaderState()

    data class AvatarBadgeUpdate(
        val animateDifference: Boolean,
        val newState: FleetState
    ) : ProfileHeaderState()

    data class HeaderMoved(val offset: Int) : ProfileHeaderState()

    data class FriendshipUpdate(
        val user: Tweet3,
        val friendship: Int
    ) : ProfileHeaderState()

    data class AdsAccountPermissionsLoaded(val showAdsCompanionButton: Boolean) : ProfileHeaderState()

    data class MuteUpdate(val muted: Boolean) : ProfileHeaderState()
}
