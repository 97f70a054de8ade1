/*
 * Turns groups of components into product-explorer components. buildComponents converts each group
 * from groups() with toExplorerItem, then builds three outputs from the same item list: a model
 * component, a selector component and a multi-destination button. Every item's destination is the
 * icon of the last button in its button group, and every destination-level field is taken from the
 * last item. Malformed groups stop the whole build with IllegalArgumentException, and groups()
 * must return at least one group because last() is called on the item list.
 */
package unnamed

object ExplorerComponentFactory {

    @JvmStatic
    fun ComponentSource.buildComponents(): List<Component?> {
        // Each group either becomes an item or throws, so one bad group fails the whole build.
        val explorerItems = groups().map { it.toExplorerItem() }
        // The order is fixed as model, selector, button, and the selector slot may be null. The
        // button keeps the last item's group fields but holds every item's buttons in item order.
        // For example, items whose buttons are [a] and [b, c] give buttons [a, b, c].
        return mutableListOf(
            explorerItems.toModelComponent(),
            explorerItems.toSelectorComponent(),
            explorerItems.last().buttonComponent.copy(
                buttons = explorerItems.flatMap { it.buttonComponent.buttons }
            ).toMultiDestinationButton()
        )
    }

    data class ExplorerItem(
        val modelUrl: ModelUrl,
        val previewImage: MediaSource2,
        val buttonComponent: ButtonGroupComponent
    )

    private fun List<ExplorerItem>.toModelComponent(): Component =
        ModelComponent(
            destination = last().buttonComponent.destination,
            name = ComponentType.PRODUCT_EXPLORER_MODEL,
            items = toModelItems()
        )

    /**
     * A selector is only needed when there are at least two items to choose between, so it is null
     * for zero or one item.
     */
    private fun List<ExplorerItem>.toSelectorComponent(): Component? =
        if (isEmpty() || size == 1) null else SelectorComponent(
            destination = last().buttonComponent.destination,
            name = ComponentType.PRODUCT_EXPLORER_SELECTOR,
            items = toSelectorItems()
        )

    /**
     * An item whose last button has a null icon throws here. An item whose button list is empty
     * throws from last().
     */
    private fun List<ExplorerItem>.toModelItems() = map { item ->
        ModelItem(
            modelUrl = item.modelUrl,
            previewImage = item.previewImage,
            destination = requireNotNull(item.buttonComponent.buttons.last().icon) {
                "Must contain components to create an explorer component"
            }
        )
    }

    private fun List<ExplorerItem>.toSelectorItems() = map { item ->
        SelectorItem(
            previewImage = item.previewImage,
            destination = requireNotNull(item.buttonComponent.buttons.last().icon) {
                "Must contain components to create an explorer component"
            }
        )
    }

    /**
     * buttonComponent is the last merged button. destinations drops null icons, so it can be
     * shorter than buttons.
     */
    private fun ButtonGroupComponent.toMultiDestinationButton() = MultiDestinationButtonComponent(
        destination = destination,
        name = ComponentType.PRODUCT_EXPLORER_MULTI_DEST_BUTTON,
        buttonComponent = buttons.last(),
        destinations = buttons.mapNotNull { it.icon },
        useDominantColor = useDominantColor
    )

    /**
     * Construct a [ExplorerItem] from a list of components.
     *
     * These components should contain:
     * - a model URI
     * - a image source for the preview image
     * - a button component
     */
    fun List<Component>.toExplorerItem(): ExplorerItem {
        // modelUrl stays empty until a GLB model is found, and the check below relies on that.
        var modelUrl = ""
        var imageSource: MediaSource2? = null
        var button: Component? = null

        // Later components of the same kind replace earlier ones. Components of any other type are
        // ignored.
        for (e in this) {
            when (e) {
                is MediaComponent -> {
                    // A media component without an entity is skipped rather than rejected.
                    val me = e.mediaEntity ?: continue
                    when (me.type) {
                        // The URL of the first GLB asset is used. A 3D model with no GLB asset
                        // throws.
                        MediaSource2.Type.MODEL3D -> modelUrl = me.modelInfo
                            ?.assets()
                            ?.firstOrNull { it.contentType == ModelAsset.ContentType.GLB }
                            ?.url
                            ?: throw IllegalArgumentException("Only glb models supported as a variant at this time")
                        MediaSource2.Type.IMAGE -> imageSource = me
                        else -> throw IllegalArgumentException("Only model & image types are supported for product explorer at this time")
                    }
                }
                is ButtonGroupComponent -> button = e
            }
        }

        // A valid item needs all three parts: a model URL, a preview image and a button group.
        if (modelUrl.isEmpty() || imageSource == null || button == null) {
            throw IllegalArgumentException("Must contain components to create an explorer component")
        }

        // The cast holds because button is only ever assigned a ButtonGroupComponent.
        return ExplorerItem(
            modelUrl = ModelUrl(modelUrl),
            previewImage = imageSource,
            buttonComponent = button as ButtonGroupComponent
        )
    }

    @JvmInline
    value class ModelUrl(val url: String)

    data class ModelItem(
        val modelUrl: ModelUrl,
        val previewImage: MediaSource2,
        private val destination: SerializableBase
    )

    data class SelectorItem(
        val previewImage: MediaSource2,
        private val destination: SerializableBase
    )

    data class MultiDestinationButtonComponent(
        override val destination: SerializableBase?,
        override val name: ComponentType,
        val buttonComponent: CtaAction,
        val destinations: List<SerializableBase>,
        private val useDominantColor: Boolean
    ) : Component

    data class ModelComponent(
        override val destination: SerializableBase?,
        override val name: ComponentType,
        val items: List<ModelItem>
    ) : Component

    data class SelectorComponent(
        override val destination: SerializableBase?,
        override val name: ComponentType,
        val items: List<SelectorItem>
    ) : Component
}
