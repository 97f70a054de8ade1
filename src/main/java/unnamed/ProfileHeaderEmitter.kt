/*
 * Turns method calls into ProfileHeaderEvent values pushed onto one PublishSubject, which
 * observeEvents hands out as an Observable. Each emit method wraps its arguments in exactly one
 * event type and calls onNext at once, with no filtering or buffering. Go by the event class each
 * method builds, not by the method name, to know which event a caller sends.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import com.twitter.profiles.HeaderImageView
import io.reactivex.subjects.PublishSubject

class ProfileHeaderEmitter {
    /**
     * RxJava expects onNext calls on a subject to be serialized, so the emit methods should not
     * run at the same time on several threads.
     */
    private val events: PublishSubject<ProfileHeaderEvent> = PublishSubject.create()
    fun emitToggle(value: Boolean) {
        events.onNext(ProfileHeaderEvent.AdsAccountPermissionsLoaded(value))
    }

    fun emitStateChanged(b: Boolean, newState: FleetState) {
        events.onNext(ProfileHeaderEvent.AvatarBadgeUpdate(b, newState))
    }

    fun emitBannerDrawable(drawable: Drawable) {
        events.onNext(ProfileHeaderEvent.BannerImageBlur(drawable))
    }

    fun emitIntEvent(value: Int) {
        events.onNext(ProfileHeaderEvent.BannerImageLoadFail(value))
    }

    fun emitNameChanged(value: String?) {
        events.onNext(ProfileHeaderEvent.BannerImageLoadSuccess(value))
    }

    fun emitAvatarDrawable(drawable: Drawable) {
        events.onNext(ProfileHeaderEvent.BannerImageUpdate(drawable))
    }

    fun emitDisplayState(request: ProfileRequest?, displayState: DisplayState, value: Int) {
        events.onNext(
            ProfileHeaderEvent.DisplayStateUpdate(
                request, displayState, value
            )
        )
    }

    fun emitUserEvent(user: TwitterUser, value: Int) {
        events.onNext(ProfileHeaderEvent.FriendshipUpdate(user, value))
    }

    /**
     * Bundles all header setup inputs into one HeaderInitialize event. isCurrentlySpacing is
     * passed as a function, so subscribers get its value when they call it, not when the event is
     * emitted.
     */
    fun emitHeaderSetup(
        bannerImageLoadListener: HeaderImageView.ImageLoadListener,
        viewClickListener: View.OnClickListener,
        first: Int,
        second: Int,
        avatarStateDispatcher: BehaviorValue<FleetState>,
        isCurrentlySpacing: () -> Boolean
    ) {
        events.onNext(
            ProfileHeaderEvent.HeaderInitialize(
                bannerImageLoadListener, viewClickListener, first, second, avatarStateDispatcher, isCurrentlySpacing
            )
        )
    }

    fun emitHeightChanged(height: Int) {
        events.onNext(ProfileHeaderEvent.HeaderMoved(height))
    }

    fun emitBooleanValue(muted: Boolean) {
        events.onNext(ProfileHeaderEvent.MuteUpdate(muted))
    }

    /**
     * Takes the same arguments as emitDisplayState but sends ProfileUserUpdate instead of
     * DisplayStateUpdate.
     */
    fun emitDisplayStateAlt(user: ProfileRequest?, displayState: DisplayState, value: Int) {
        events.onNext(
            ProfileHeaderEvent.ProfileUserUpdate(
                user, displayState, value
            )
        )
    }

    /**
     * Returns the subject itself, upcast, so all subscribers share one stream. A PublishSubject
     * replays nothing, so subscribers receive only events emitted after they subscribe.
     */
    fun observeEvents(): io.reactivex.Observable<ProfileHeaderEvent> {
        return events
    }
}
