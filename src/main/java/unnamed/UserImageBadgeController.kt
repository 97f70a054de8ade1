/*
 * Controls what is drawn around a user avatar: a live badge with an animation run by
 * BadgeAnimator, an icon badge inflated from a ViewStub for follow states, and an author label
 * shifted down against the avatar. Callers use showBadge, which resets first so that one state
 * shows at a time. It returns a Completable that completes at once, or when the followed-badge pop
 * animation ends. Badge clicks and attach events flow into one PublishSubject that is read through
 * getViewEvents.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.twitter.media.ui.image.UserImageView
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

open class UserImageBadgeController(userImageViewContainer: ViewGroup) : ViewHost2<ViewGroup> {

    sealed class ViewEvent {
        object ClickEvent : ViewEvent()
        object AttachEvent : ViewEvent()
    }

    enum class BadgeType {
        NONE,
        AUTHOR_LABEL,
        SPACE_BADGE,
        OON_FOLLOW,
        OON_FOLLOWED
    }

    private val containerView: ViewGroup = userImageViewContainer
    private val liveBadge: ImageView
    private val authorLabel: TextView
    private val userImageView: UserImageView
    private val secondaryView: View?
    private val animationContainer: FrameLayout
    private val animationStub: ViewStub
    /**
     * Single stream for badge clicks and attach events; getViewEvents exposes it as a plain
     * Observable.
     */
    internal val viewEvents: PublishSubject<ViewEvent> = PublishSubject.create()

    companion object {
        // Factory usable from Java as a static field, creating one controller per container.
        @JvmField
        val FACTORY = Mapper2<ViewGroup, UserImageBadgeController> { container -> UserImageBadgeController(container) }

        // Only the part of the label taller than a fifth of the avatar is used as offset.
        fun computeOffset(authorLabelViewHeight: Int, avatarViewHeight: Int): Float {
            // Example: a 30 px label and a 100 px avatar give threshold 20 and offset 10, while a
            // 15 px label gives 0; toInt truncates, so a 48 px avatar gives threshold 9.
            val threshold = (avatarViewHeight * 0.2).toInt()
            return if (authorLabelViewHeight > threshold) (authorLabelViewHeight - threshold).toFloat() else 0f
        }
    }

    init {
        liveBadge = containerView.findViewById(R.id.live_badge)
        authorLabel = containerView.findViewById(R.id.avatar_author_label)
        userImageView = containerView.findViewById(R.id.tweet_profile_image)
        // Nullable because the container may lack a secondary view; setAvatarHidden handles that
        // with a safe call.
        secondaryView = containerView.findViewById(R.id.secondary_view)
        animationContainer = containerView.findViewById(R.id.animation_container)
        animationStub = containerView.findViewById(R.id.badge_stub)

        // Measured heights are zero before the first layout, so the label is positioned in a
        // one-shot global layout callback that removes itself after running.
        if (ConversationalRepliesFeatures.isAuthorItemEnabled()) {
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    layoutAuthorLabel()
                    containerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            userImageViewContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    private fun layoutAuthorLabel() {
        // Assumes the container has a ViewGroup parent; the reaction pager is looked up through
        // that parent and may be absent.
        val parent = containerView.parent as ViewGroup
        val reactionViewPager = parent.findViewById<View>(R.id.reaction_view_pager)

        if (authorLabel.visibility == View.VISIBLE) {
            authorLabel.setLineSpacing(0f, 0.8f)
            val offset = computeOffset(
                authorLabel.measuredHeight,
                userImageView.height
            )
            // Label and pager are shifted by the same offset so they stay aligned; when the label
            // is hidden, the pager returns to zero.
            authorLabel.translationY = offset
            reactionViewPager?.translationY = offset
        } else {
            reactionViewPager?.translationY = 0f
        }
    }

    /**
     * Inflates the stub on first access only, so the click subscription into viewEvents and the
     * attach listener are each set up once on the inflated ImageView.
     */
    private val inflatedBadgeLazy = lazy {
        animationStub.inflate().let {
            (it as ImageView).apply {
                it.clicks().map { ViewEvent.ClickEvent }.subscribe(viewEvents)
                addOnAttachStateChangeListener(attachListener)
            }
        }
    }

    private val badgeViewLazy: Lazy<ImageView> = inflatedBadgeLazy

    private val attachListenerLazy = lazy { BadgeAttachListener(this) }
    private val attachListener: BadgeAttachListener
        get() = attachListenerLazy.value

    private val badgeView: ImageView
        get() = badgeViewLazy.value

    private fun setBadgeImage(view: ImageView, badgeIcon: Int) {
        view.setImageDrawable(view.getActivityResourceProvider().getDrawable(badgeIcon))
        view.visibility = View.VISIBLE
    }
    private fun setDefaultBadgeIcon() {
        setBadgeImage(badgeView, ActionStringIds.followedBadge)
    }

    private fun showAnimatedBadge() {
        // Sizes the animation container to the avatar's layout params before starting, so the
        // animation covers the avatar exactly.
        val width = userImageView.layoutParams.width
        val height = userImageView.layoutParams.height
        val lp: ViewGroup.LayoutParams = animationContainer.layoutParams as ViewGroup.LayoutParams
        lp.width = width
        lp.height = height
        animationContainer.layoutParams = lp

        animationContainer.visibility = View.VISIBLE
        badgeAnimator.start()
    }

    private fun hideAnimatedBadge() {
        animationContainer.visibility = View.GONE
        badgeAnimator.stop()
    }

    private var badgeAnimatorSet: AnimatorSet? = null

    private fun cancelAnimation() {
        badgeAnimatorSet?.cancel()
        badgeAnimatorSet = null
        // The isInitialized check means tearing down never inflates the badge stub just to clear
        // it.
        if (inflatedBadgeLazy.isInitialized()) {
            badgeView.clearAnimation()
        }
    }

    /**
     * Declared after the init block because property initializers run in order, and this one reads
     * animationContainer and userImageView, which init assigns.
     */
    private val badgeAnimator: BadgeAnimator = BadgeAnimator(
        userImageViewContainer.context,
        animationContainer,
        userImageView, BadgeAnimator.BadgeSize.SMALL, R.raw.live_badge_animation
    )

    protected open fun showSpaceBadge() {
        liveBadge.visibility = View.VISIBLE
        showAnimatedBadge()
    }

    protected open fun hideBadge() {
        liveBadge.visibility = View.GONE
        hideAnimatedBadge()
    }

    open fun showBadge(type: BadgeType, animated: Boolean): Completable {
        // Resetting first means a previous badge, label or running animation never lingers under
        // the new one, so NONE simply clears everything.
        reset()
        var badgeCompletable = Completable.complete()

        when(type) {
            BadgeType.AUTHOR_LABEL -> {
                authorLabel.visibility = View.VISIBLE
                layoutAuthorLabel()
            }
            BadgeType.SPACE_BADGE -> {
                showSpaceBadge()
            }
            BadgeType.OON_FOLLOW -> {
                setBadgeImage(badgeView, ActionStringIds.followBadge)
            }
            BadgeType.OON_FOLLOWED -> {
                if (animated) {
                    badgeCompletable = animateBadge()
                } else {
                    setDefaultBadgeIcon()
                }
            }
            BadgeType.NONE -> {}
        }
        // Already complete for every case except an animated OON_FOLLOWED badge.
        return badgeCompletable
    }

    fun setAvatarHidden(hidden: Boolean) {
        // Shows exactly one of the avatar and the optional secondary view.
        userImageView.visibility = if (hidden) View.GONE else View.VISIBLE
        secondaryView?.visibility = if (hidden) View.VISIBLE else View.GONE
    }

    open fun reset() {
        cancelAnimation()
        hideBadge()
        // Same guard as cancelAnimation, so the stub stays uninflated if no icon badge was ever
        // shown.
        if (inflatedBadgeLazy.isInitialized()) {
            badgeView.visibility = View.GONE
        }
        authorLabel.visibility = View.GONE
    }

    open fun logEvent(data: SystemInAppMessageData) {
        InAppMessageManager.handle(data)
    }

    fun animateBadge(): Completable {
        // Nothing runs until subscription; each subscriber starts its own animation and overwrites
        // badgeAnimatorSet, so cancelAnimation stops only the latest one.
        return Completable.create { e ->
            setDefaultBadgeIcon()
            val bigScaleXAnimator = ObjectAnimator.ofFloat(badgeView, View.SCALE_X, 1.0f, 1.2f)
            val bigScaleYAnimator = ObjectAnimator.ofFloat(badgeView, View.SCALE_Y, 1.0f, 1.2f)
            val bigAnimatorSet = AnimatorSet()
            bigAnimatorSet.playTogether(bigScaleXAnimator, bigScaleYAnimator)
            bigAnimatorSet.duration = 250
            bigAnimatorSet.interpolator = OvershootInterpolator()

            val smallScaleXAnimator = ObjectAnimator.ofFloat(badgeView, View.SCALE_X, 1.2f, 0.0f)
            val smallScaleYAnimator = ObjectAnimator.ofFloat(badgeView, View.SCALE_Y, 1.2f, 0.0f)
            val smallAnimatorSet = AnimatorSet()
            smallAnimatorSet.playTogether(smallScaleXAnimator, smallScaleYAnimator)
            smallAnimatorSet.duration = 150
            smallAnimatorSet.interpolator = AccelerateInterpolator()

            val combinedAnimator = AnimatorSet()
            // Pop sequence: scale 1.0 to 1.2 over 250 ms with overshoot, then 1.2 to 0 over 150
            // ms, about 400 ms in total.
            combinedAnimator.playSequentially(bigAnimatorSet, smallAnimatorSet)
            badgeAnimatorSet = combinedAnimator

            // Remembered so the hardware layer used during the animation can be undone at the end.
            val originalLayerType = badgeView.layerType

            combinedAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // Android calls onAnimationEnd after a cancel too, so cancelling through reset
                // still completes the Completable and restores the badge's scale and layer.
                override fun onAnimationEnd(animation: Animator) {
                    e.onComplete()
                    with (badgeView) {
                        visibility = View.GONE
                        setLayerType(originalLayerType, null)
                        scaleX = 1.0f
                        scaleY = 1.0f
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    badgeView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                }
            })
            combinedAnimator.start()
        }
    }

    open fun getViewEvents(): io.reactivex.Observable<ViewEvent> {
        return viewEvents
    }

    final override fun getContainerView(): ViewGroup {
        return containerView
    }
}
