/*
 * Lays out a unified card from up to three of its components, each in its own container: details
 * from the first app store component, the image from the first media component and buttons from
 * the first button group. onBind creates and binds one controller per component found and gives
 * their views one shared touch listener. onReset undoes this before the card is reused. The
 * controllers kept here are what the visibility map is computed from.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class ItemCardView(viewLifecycle: ViewLifecycle2, layoutInflater: LayoutInflater, private val cardLogger: CardLogger, private val componentItemControllerFactory: ComponentItemControllerFactory, viewRounder: ViewRounder) : ItemCardBase<UnifiedCardBindData>(viewLifecycle) {
    private val rootView: ViewGroup = CastUtils.cast(layoutInflater.inflate(CardLayoutIds.item_card, null, false))
    private val detailsContainer = rootView.findViewById<FrameLayout>(CardViewIds.details_container)
    private val imageContainer = rootView.findViewById<FrameLayout>(CardViewIds.image_container)
    private val buttonGroupContainer = rootView.findViewById<FrameLayout>(CardViewIds.button_group_container)
	private val cardOverlay = rootView.findViewById<FrameLayout>(CardViewIds.card_overlay)
    private val touchListener = TouchListener(false, true)
    private val itemControllers: MutableList<BaseComponentBinder<in Component, in TapViewHolder>> = ArrayList()

	/**
	 * Runs once per instance: rounds the root, registers it as the card's root view and makes the
	 * overlay the touch listener's target.
	 */
	init {
		viewRounder.round(rootView)
		setRootView(rootView)
		touchListener.setTarget(cardOverlay)
    }

    private fun addItemView(parentContainer: ViewGroup, view: View) {
        parentContainer.addView(view, ViewGroup.LayoutParams(-1, -1))
    }

    /**
     * Empties the containers and the controller list so the next onBind starts fresh; otherwise
     * views from an earlier bind would stay stacked in the containers.
     */
    override fun onReset() {
        touchListener.setTarget(null as View?)
        itemControllers.clear()
        detailsContainer.removeAllViews()
        imageContainer.removeAllViews()
        buttonGroupContainer.removeAllViews()
    }

	override fun onBind(bindData: UnifiedCardBindData) {
        val unifiedCard = bindData.unifiedCard
        val version = unifiedCard.components.filterIsInstance<AppStoreComponent>().firstOrNull()
        if (version != null) {
            // A card without an app store component gets no details view; the image and button
            // blocks below handle their own types the same way.
            componentItemControllerFactory.create(ComponentType.NON_NATIVE_APP_STORE_DETAILS).run {
                bind(ComponentItem(version, bindData))
                addItemView(getDetailsContainer(), itemView)
                itemView.setOnTouchListener(touchListener)
                itemControllers.add(this)
            }
        }

        unifiedCard.components.filterIsInstance<MediaComponent>().firstOrNull()?.let {
            componentItemControllerFactory.create(ComponentType.NON_NATIVE_IMAGE).run {
                bind(ComponentItem(it, bindData))
                addItemView(getImageContainer(), itemView)
                itemView.setOnTouchListener(touchListener)
                itemControllers.add(this)
            }
        }
        unifiedCard.components.filterIsInstance<ButtonGroupComponent>().firstOrNull()?.let {
            // Unlike the other two blocks, the controller here is chosen from the component itself
            // rather than from a fixed component type.
            componentItemControllerFactory.create(it).run {
                bind(ComponentItem(it, bindData))
                addItemView(getButtonGroupContainer(), itemView)
                itemView.setOnTouchListener(touchListener)
                itemControllers.add(this)
            }
        }

        // Logged on every bind, even when no component matched.
        cardLogger.log("show", bindData.scribeElement)
    }

    fun getButtonGroupContainer() = buttonGroupContainer

    /**
     * Covers only controllers added since the last reset.
     */
    fun getControllerIdMap() = VisibilityCalculator.computeVisibilityMap(itemControllers)

    fun getDetailsContainer() = detailsContainer

    fun getImageContainer() = imageContainer
}
