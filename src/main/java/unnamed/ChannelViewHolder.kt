/*
 * Shows one pinned channel and turns user actions into a stream of ScreenState6 values. render
 * fills in the title, creator details, badges, cropped thumbnail and pin button. When an
 * accessibility service is on, render also adds or removes move-up and move-down actions based on
 * the state's movement options. Those actions push into actionSubject, and events merges that
 * subject with pin-button clicks. renderEffect shows a long toast for LogError results and passes
 * the throwable to reportError.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast.LENGTH_LONG

import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.media.ui.image.CroppableImageView
import com.twitter.media.ui.image.UserImageView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ChannelViewHolder(private val rootView: View, private val toaster: Toaster) :
    MviView<PinnedChannelViewState, ScreenState6, Result6> {

    private val context: Context = rootView.context

    private val channelTitle: TextView = rootView.findViewById(iku.e)
    private val creatorName: TextView = rootView.findViewById(iku.g)
    private val creatorUsername: TextView = rootView.findViewById(iku.h)
    private val creatorAvatar: UserImageView = rootView.findViewById(iku.f)
    private val protectedBadge: ImageView = rootView.findViewById(iku.v)
    private val verifiedBadge: ImageView = rootView.findViewById(iku.x)
    private val channelThumbnail: FrescoMediaImageView = rootView.findViewById(iku.d)
    private val pinListButton: ImageButton = rootView.findViewById(iku.t)

    /**
     * Hot subject fed by the accessibility move actions. Values sent before anyone subscribes
     * through events are not replayed.
     */
    private val actionSubject: PublishSubject<ScreenState6> = PublishSubject.create()

    private fun updateMoveActions(state: PinnedChannelViewState) = with(state) {
        // With no accessibility service enabled, this returns early, so any move actions set by an
        // earlier render are left in place rather than removed.
        if (!isAccessibilityServiceEnabled) return@with

        if (movementOptions.canMoveUp()) {
            val moveUpAction = rootView.context.getString(y1v.g)
            val moveUpActionCompat = AccessibilityNodeInfoCompat.AccessibilityActionCompat(iku.b, moveUpAction)
            // Replacing, not adding, keeps a single iku.b action on the view when render runs
            // again for the same holder.
            androidx.core.view.ViewCompat.replaceAccessibilityAction(rootView, moveUpActionCompat, moveUpAction, this@ChannelViewHolder::onMoveUpClicked)
        } else {
            androidx.core.view.ViewCompat.removeAccessibilityAction(rootView, iku.b)
        }

        if (movementOptions.canMoveDown()) {
            val moveDownAction = rootView.context.getString(y1v.f)
            val moveDownActionCompat = AccessibilityNodeInfoCompat.AccessibilityActionCompat(iku.a, moveDownAction)
            androidx.core.view.ViewCompat.replaceAccessibilityAction(rootView, moveDownActionCompat, moveDownAction, this@ChannelViewHolder::onMoveDownClicked)
        } else {
            androidx.core.view.ViewCompat.removeAccessibilityAction(rootView, iku.a)
        }
    }

    /**
     * A move-up request emits Loading. Returning true reports the accessibility action as handled.
     */
    private fun onMoveUpClicked(view: View, action: ViewCommand.Arguments?): Boolean {
        actionSubject.onNext(ScreenState6.Loading)

        return true
    }

    /**
     * A move-down request emits Empty. Returning true reports the action as handled.
     */
    private fun onMoveDownClicked(view: View, action: ViewCommand.Arguments?): Boolean {
        actionSubject.onNext(ScreenState6.Empty)

        return true
    }

    private fun bindCroppingRect(state: PinnedChannelViewState) {
        // The provider is null when there is no thumbnail or it has no focus rects. In that case
        // no crop provider is supplied for this bind.
        channelThumbnail.setCroppingRectangleProvider(buildCroppingProvider(state.thumbnail))
        channelThumbnail.setImageRequest(state.thumbnail?.toImageRequest())
    }

    private fun bindPinButton() {
        // The drawable is fetched and tinted again on every render, whatever the state holds.
        val pinDrawable = ContextCompat.getDrawable(context, ColorAttrs.P2)
        applyTint(pinDrawable,
                ColorResolver.resolveColor(context, ColorRes.e)
        )
        pinListButton.setImageDrawable(pinDrawable)
    }

    private fun mapUnpinClick(unit: Unit) = ScreenState6.UnPinIntent

    override fun events(): Observable<ScreenState6> {
        // Both sources interleave into one stream. Each pin-button click's Unit becomes
        // UnPinIntent.
        return Observable.merge(actionSubject, pinListButton.clicks().map(::mapUnpinClick))
    }

    override fun render(state: PinnedChannelViewState) {
        channelTitle.text = state.name
        creatorName.text = state.creatorName
        creatorUsername.text = context.getString(ozu.f, state.creatorUsername)
        creatorAvatar.setUser(state.creatorProfileImageUrl, state.creatorId, true)
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        protectedBadge.visibility = if (state.isPrivate) View.VISIBLE else View.GONE
        verifiedBadge.visibility = if (state.isVerified) View.VISIBLE else View.GONE

        updateMoveActions(state)
        bindCroppingRect(state)
        bindPinButton()
    }

    override fun renderEffect(effect: Result6) {
        // Only LogError is handled, and any other Result6 is ignored. The text comes from c2v.c
        // with the throwable's localized message, or c2v.g when that message is null.
        when (effect) {
            is Result6.LogError -> toaster.show(context.getString(c2v.c, effect.throwable.localizedMessage ?: context.getString(c2v.g)
            ), LENGTH_LONG).also { reportError(effect.throwable) }
        }
    }

    companion object {

        private fun buildCroppingProvider(originalInfo: OriginalMediaInfo?): CroppableImageView.CroppingRectangleProvider<FrescoMediaImageView>? {
            // A provider is built only when focus rects exist.
            return if (originalInfo != null && !originalInfo.focusRects.isEmpty()) {
                CroppableImageView.CroppingRectangleProvider<FrescoMediaImageView> { view: FrescoMediaImageView ->
                    computeCropRect(originalInfo, view) }
            } else {
                null
            }
        }

        /**
         * Runs each time the view asks for a crop, using the view's current target size with the
         * media's original size and focus rects.
         */
        private fun computeCropRect(originalInfo: OriginalMediaInfo, view: FrescoMediaImageView): CropRect {
            return cropToRatio(
                    view.targetViewSize,
                    originalInfo.size,
                    originalInfo.focusRects
            )
        }

    }

    interface ChannelViewFactory {

        /**
         * Builds a holder for the given item view.
         */
        fun create12(rootView: View): ChannelViewHolder

    }

}
