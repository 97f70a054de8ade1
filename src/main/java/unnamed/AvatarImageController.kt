/*
 * Drives a user avatar image from AvatarState values and exposes clicks and window attaches as a
 * single AvatarEvent stream. setState passes each state to the watcher, whose blocks reload the
 * image when image fields change and restyle the ring when ring fields change. ViewAttached events
 * appear only after bindAttachListener. The listener removes itself on the first detach, so it
 * must be bound again to catch later attaches. events merges click impressions with the attach
 * subject.
 */
package unnamed

import android.view.View
import com.twitter.media.ui.image.UserImageView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AvatarImageController(
    private val userImageView: UserImageView,
    private val behavioralEventHelper: ImpressionEmitter
) : ProfileImageController(userImageView, behavioralEventHelper) {

    sealed class AvatarEvent {
        object Clicked : AvatarEvent()
        object ViewAttached : AvatarEvent()
    }

    private val viewAttachedSubject: PublishSubject<ConstantFunction> = PublishSubject.create<ConstantFunction>()
    /**
     * Publishes on every attach while registered, and unregisters itself on detach, so only
     * attaches between a bind and the next detach reach the subject.
     */
    private val attachStateListener = object : Any(), View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View?) {
            viewAttachedSubject.onNext(ConstantFunction.INSTANCE)
        }
        override fun onViewDetachedFromWindow(view: View?) {
            userImageView.removeOnAttachStateChangeListener(this)
        }
    }

    private val avatarSize: Int = ColorResolver.resolve(userImageView.getContext(), ColorRes.ringColor)
    private val spacingPx: Float = userImageView.getResources().getDimension(DimenRes.ringPadding)
    private val borderPx: Float = userImageView.getResources().getDimension(DimenRes.ringPadding)
    private val insetPx: Float = userImageView.getResources().getDimension(DimenRes.borderInset)

    private val watcher: StateWatcher<AvatarState> = watch {
        distinct(AvatarState::profileImageUrl, AvatarState::originalUserId, AvatarState::hasNftAvatar) {
            loadImage(profileImageUrl, originalUserId, hasNftAvatar, false)
            setRoundedOverlay(true)
        }
        distinct(AvatarState::shouldDisplaySpacesRing, AvatarState::isIndentedFromRoot) {
            // The bordered ring style is chosen only when the ring is wanted and the avatar is not
            // indented; both other combinations take the plain inset path.
            if(shouldDisplaySpacesRing && !(isIndentedFromRoot)) {
                applyDefaults()
            } else {
                applyRingState(isIndentedFromRoot)
            }
        }
    }

    private fun toClickedEvent(it: ConstantFunction): AvatarEvent {
        return AvatarEvent.Clicked
    }

    private fun toAttachedEvent(it: ConstantFunction): AvatarEvent {
        return AvatarEvent.ViewAttached
    }

    private fun applyDefaults() {
        userImageView.setScaleDownInsideBorders(true)
        // The spacing is doubled before truncation to cover both sides, e.g. default width 48 and
        // spacingPx 2.5 give 48 - 5 = 43.
        userImageView.setSize(userImageView.getDefaultSize().getWidth() - (2 * spacingPx).toInt())
        applyStyle(avatarSize, borderPx, DrawableRes.ringBackground, spacingPx.toInt())
    }

    private fun applyRingState(indented: Boolean) {
        // A zero colour and a zero background resource clear the ring, and the inset serves as
        // both border width and padding.
        applyStyle(0, insetPx, 0, insetPx.toInt())
        if(indented) {
            setImageSize(-1)
        } else {
            unbind()
        }
    }

    private fun applyStyle(borderColor: Int, borderWidth: Float, backgroundRes: Int, paddingPx: Int) {
        userImageView.setBorder(borderColor, borderWidth)
        userImageView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        userImageView.setBackgroundResource(backgroundRes)
    }

    public override fun observeImpressions(): Observable<ConstantFunction> {
        return behavioralEventHelper.observeViewClicks(userImageView).map(ConstantFunction.asMapper())
    }

    fun bindAttachListener() {
        userImageView.addOnAttachStateChangeListener(attachStateListener)
    }

    fun setState(state: AvatarState) {
        watcher.update(state)
    }

    private fun viewAttached(): Observable<ConstantFunction> {
        return viewAttachedSubject
    }

    /**
     * The subject is a PublishSubject, so attaches that happen before a subscriber arrives are not
     * replayed.
     */
    fun events(): Observable<AvatarEvent> {
        return Observable.merge(
            observeImpressions().map { toClickedEvent(it) },
            viewAttached().map { toAttachedEvent(it) }
        )
    }
}
