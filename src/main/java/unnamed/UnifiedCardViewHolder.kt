/*
 * Lays out one slide of a Unified Card in a RecyclerView row. bind sets the container background
 * and pressed overlay with corner radii chosen from the CornerPosition, then creates, binds and
 * appends one controller view per Component, rounding the first view for SINGLE, FIRST or LAST and
 * padding the last when promoted content has no bottom content. Controllers and video
 * subscriptions live in holder state that unbind releases, so each bind must be followed by unbind
 * before the holder binds again. trackingParams and getAutoPlayableItem read the same controller
 * list.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import unnamed.RoundingCorner.TOP_CORNERS
import unnamed.RoundingCorner.TOP_LEFT_CORNER
import unnamed.RoundingCorner.TOP_RIGHT_CORNER
import unnamed.UnifiedCardViewHolder.CornerPosition.FIRST
import unnamed.UnifiedCardViewHolder.CornerPosition.LAST
import unnamed.UnifiedCardViewHolder.CornerPosition.MIDDLE
import unnamed.UnifiedCardViewHolder.CornerPosition.SINGLE

/**
 * ViewHolder for Unified Card. Binds [Component]s to child views and constructs layout to present
 * them in a card. Decides which styling to apply for corner treatment for [CornerPosition].
 *
 * @param componentItemControllerFactory binds [Component] data to correct views that present it.
 * @param unifiedCardBindData used to pass down data shared amongst all components.
 * @param viewRounderFactory creates image rounders for edge to edge treatment.
 */
class UnifiedCardViewHolder(
    itemView: View,
    private val componentItemControllerFactory: ComponentItemControllerFactory,
    private val unifiedCardBindData: UnifiedCardBindData,
    private val viewRounderFactory: RoundingTransformationFactory,
    private val videoAttachmentSubject: v410<SurfaceController>,
) : RecyclerView.ViewHolder(itemView) {

    private val componentContainer: LinearLayout = itemView.findViewById(R.id.component_container)
    private val cardOverlay: FrameLayout = itemView.findViewById(R.id.card_overlay)

    private val componentControllers =
        ArrayList<BaseComponentBinder<in Component, in TapViewHolder>>()
    /**
     * A var so unbind can swap in a fresh CompositeDisposable; a disposed one would immediately
     * dispose anything added to it later.
     */
    private var disposables = CompositeDisposable()
    /**
     * One listener shared by every component view of this holder and attached to the overlay
     * during bind.
     */
    private val touchListener = TouchListener(false, true)

    /**
     * Set once in init; applyBackground mutates this same drawable on every bind instead of
     * loading a new one.
     */
    private val background: Drawable?

    /**
     * Describes relative position of the item within the Unified Card carousel
     */
    enum class CornerPosition {
        FIRST, // Top left wrapped corners
        LAST, // Top right wrapped corners
        MIDDLE, // Rounded bottom corners only
        SINGLE // Fully rounded corners
    }

    private val cornerRadius = RoundingCorner.getCornerRadius(itemView.resources)
    /**
     * GradientDrawable reads eight values as x/y radius pairs in the order top-left, top-right,
     * bottom-right, bottom-left; this array rounds all four.
     */
    private val allCornerRadii = floatArrayOf(
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )
    /**
     * Rounds top-left and both bottom corners; top-right stays square.
     */
    private val topLeftRadii = floatArrayOf(
        cornerRadius, cornerRadius,
        0f, 0f,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )
    /**
     * Rounds top-right and both bottom corners; top-left stays square.
     */
    private val topRightRadii = floatArrayOf(
        0f, 0f,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )
    /**
     * Only the two bottom corners are rounded; used for MIDDLE.
     */
    private val bottomRadii = floatArrayOf(
        0f, 0f,
        0f, 0f,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )

    /**
     * In right-to-left layouts first and last swap which top corner is rounded; the direction is
     * read once at construction.
     */
    private val firstRadii = if (ContextUtils.isRtl(itemView.context)) topRightRadii else topLeftRadii
    private val lastRadii = if (ContextUtils.isRtl(itemView.context)) topLeftRadii else topRightRadii
    private val firstCorner = if (ContextUtils.isRtl(itemView.context)) TOP_RIGHT_CORNER else TOP_LEFT_CORNER
    private val lastCorner = if (ContextUtils.isRtl(itemView.context)) TOP_LEFT_CORNER else TOP_RIGHT_CORNER

    init {
        // Expanded display mode with edge-to-edge crop enabled uses the plain card background;
        // every other case uses the outlined one.
        val backgroundDrawable =
            if (unifiedCardBindData.displayMode is ExpandedDisplayMode && MediaCropConfig.isEdgeToEdgeEnabled()) {
                R.drawable.tw__white_card_background
            } else {
                R.drawable.tw__white_outlined_card_background
            }
        background = ContextCompat.getDrawable(itemView.context, backgroundDrawable)
    }

    private fun addBottomPadding(view: View) {
        val additionalBottomPadding: Int =
            view.resources.getDimensionPixelSize(R.dimen.tw__gutter_space_small)
        // Adds the gutter to the existing bottom padding instead of replacing it, so calling this
        // twice on one view adds it twice.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + additionalBottomPadding)
    }

    private fun applyForeground(position: CornerPosition, context: Context) {
        val maskDrawable = GradientDrawable()

        setCornerRadiiFor(maskDrawable, position)

        maskDrawable.setColor(ThemeColorResolver.resolveColor(context, R.attr.tw__controlOverlayColorSecondary))

        val stateList = StateListDrawable()
        // Only the pressed state is registered, so the overlay shows the tinted mask while pressed
        // and nothing otherwise.
        stateList.addState(intArrayOf(android.R.attr.state_pressed), maskDrawable)
        cardOverlay.foreground = stateList
    }

    private fun applyBackground(position: CornerPosition) {
        // mutate gives this holder its own drawable state, so radius changes do not reach other
        // drawables loaded from the same resource; the cast matches what setCornerRadiiFor takes.
        val backgroundMutation = ObjectUtils.cast<GradientDrawable>(background?.mutate())

        setCornerRadiiFor(backgroundMutation, position)

        componentContainer.background = background
    }

    private fun setCornerRadiiFor(gradientMask: GradientDrawable, position: CornerPosition) {
        // when is used as an expression over CornerPosition, so a new enum value will not compile
        // until it is mapped here.
        val radii = when (position) {
            FIRST -> firstRadii
            LAST -> lastRadii
            SINGLE -> allCornerRadii
            MIDDLE -> bottomRadii
        }
        gradientMask.cornerRadii = radii
    }

    private fun isLastItem(
        position: Int,
        slide: List<Component>,
        unifiedCard: UnifiedCard,
    ): Boolean {
        // True only for the final component, and only when the promoted content reports no bottom
        // content.
        val isLastComponent = position == slide.lastIndex
        return isLastComponent && !unifiedCard.promotedContent.hasBottomContent
    }

    /**
     * Binds slide data to component views, configures corners and performs any other layout adjustments.
     */
    fun bind(slide: List<Component>, position: CornerPosition) {
        // bind only appends views and controllers, so unbind must run before another slide is
        // bound or the earlier components stay in the container.
        applyBackground(position)

        applyForeground(position, itemView.context)

        for ((index, component) in slide.withIndex()) {

            val controller = componentItemControllerFactory.create(component)

            controller.bind(
                ComponentItem(
                    data = component,
                    unifiedCardBindData = unifiedCardBindData
                )
            )

            // Only the first component is rounded: SINGLE rounds both top corners, while FIRST and
            // LAST round the direction-adjusted corner in firstCorner or lastCorner; MIDDLE gets
            // none.
            if (index == 0 && position == SINGLE) {
                viewRounderFactory
                    .createRounding(itemView.resources, TOP_CORNERS)
                    .applyTo(controller.contentView)
            } else if (index == 0 && position == FIRST) {
                viewRounderFactory
                    .createRounding(itemView.resources, firstCorner)
                    .applyTo(controller.contentView)
            } else if (index == 0 && position == LAST) {
                viewRounderFactory
                    .createRounding(itemView.resources, lastCorner)
                    .applyTo(controller.contentView)
            }

            if (controller is UnifiedCardVideoItemView) {
                // Playback events from video components are forwarded to the shared subject; the
                // subscription is held in disposables until unbind.
                disposables.add(controller.playbackEvents.subscribe { videoAttachmentSubject.onNext(it) })
            }

            if (isLastItem(index, slide, unifiedCardBindData.unifiedCard)) {
                addBottomPadding(controller.contentView)
            }

            controller.contentView.setOnTouchListener(touchListener)
            // The same listener handles touches on each component view and is attached to the
            // overlay once per component.
            touchListener.attachTo(cardOverlay)

            componentContainer.addView(controller.contentView)

            // Kept in bind order so unbind, trackingParams and getAutoPlayableItem reach every
            // bound controller.
            componentControllers.add(controller)
        }
    }

    /**
     * @return data collected about visibility of child views as a map.
     */
    val trackingParams: Map<String, Int>
        get() = computeVisibilityMap(componentControllers)

    fun clearClickListener() {
        cardOverlay.setOnClickListener(null)
        // setOnClickListener(null) leaves the view clickable, so the flag is reset explicitly.
        cardOverlay.isClickable = false
    }

    fun setClickListener(listener: View.OnClickListener) {
        // Android's setOnClickListener also marks the overlay clickable.
        cardOverlay.setOnClickListener(listener)
    }

    fun unbind() {
        // Each controller's background and touch listener are detached before the controller
        // itself unbinds.
        for (controller in componentControllers) {
            controller.contentView.background = null
            controller.contentView.setOnTouchListener(null)
            controller.unbind()
        }
        componentControllers.clear()
        componentContainer.removeAllViews()
        cardOverlay.foreground = null
        // Disposing ends the video subscriptions; the fresh composite lets the next bind add new
        // ones.
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    fun getAutoPlayableItem(): ItemViewHost {
        // Takes the first controller implementing AutoPlayable in bind order, or
        // ItemViewHost.EMPTY when none does.
        val autoPlayItem = componentControllers.firstNotNullOfOrNull { (it as? AutoPlayable) }
        return autoPlayItem?.getAutoPlayableItem() ?: ItemViewHost.EMPTY
    }
}
