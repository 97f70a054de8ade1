/*
 * Builds accessibility and label strings for cards from Android string resources.
 * getAccessibilityText uses the legacy card whenever it is non-null, even if its poll checks
 * produce an empty string. Only when the legacy card is null does the unified card's root
 * component type choose a describer. The layout describers put a formatted row count first and
 * then join the per-component texts of the first row. getComponentText and getComponentLabel both
 * use getMediaWithDetailsText for the horizontal media-with-details component. formatDownloadCount
 * replaces a unit word in a download count with a resource string.
 */
package unnamed

import android.content.res.Resources

/**
 * Returns a11y text describing legacy or unified cards
 */
fun getAccessibilityText(
    legacyCard: CardData3?,
    res: Resources,
    unifiedCard: UnifiedCard?
): String = legacyCard?.run {
    // The checks run in order, so a poll that has an image gets the image text even if a video
    // check would also match. Both video checks produce the same string.
    when {
        isPollWithImage() -> res.getString(PositiveLabelRes.poll_with_image)
        isPollWithVideo() -> res.getString(PositiveLabelRes.poll_with_video)
        isPollWithAnyVideo() -> res.getString(PositiveLabelRes.poll_with_video)
        else -> ""
    }
} ?: unifiedCard?.run {
    // Copying the property into a local val lets the is-checks smart cast it. If both cards are
    // null, orEmpty turns the null result into "".
    val rootComponent = component
    when (rootComponent) {
        is SwipeableLayout -> describeSwipeableLayout(rootComponent, res)
        is ComponentLayout -> joinComponentTexts(rootComponent.components, res)
        is GridLayout -> describeGridLayout(rootComponent, res)
    }
}.orEmpty()

// Accessibility text for a single component, chosen by the component's type.
private fun getComponentText(component: Component, res: Resources): String =
    when (component.name) {
        ComponentType.IMAGE -> res.getString(PositiveLabelRes.image_component_a11y)
        ComponentType.VIDEO -> res.getString(PositiveLabelRes.video_component_a11y)
        // This cast, and the casts below, depend on the component's name matching its concrete
        // class. A mismatch throws ClassCastException.
        ComponentType.DETAILS -> (component as DetailsComponent).title
        // The count argument is the list size, so a component with 3 media items formats
        // swipeable_media_count with 3.
        ComponentType.SWIPEABLE_MEDIA ->
            res.getString(
                PositiveLabelRes.swipeable_media_count,
                (component as SwipeableMediaComponent).mediaList.size
            )
        ComponentType.APP_STORE_DETAILS -> (component as AppStoreDetailsComponent).appStoreData.name
        ComponentType.TWITTER_LIST_DETAILS -> (component as TwitterListDetailsComponent).content
        ComponentType.MEDIA_WITH_DETAILS_HORIZONTAL -> getMediaWithDetailsText(component, res)
        else -> ""
    }

/**
 * Returns component's label text
 */
fun getComponentLabel(component: Component, res: Resources): String =
    when (component) {
        is DetailsComponent ->
            res.getString(ComponentStringIds.details_label, component.title, component.subtitle)
        is MediaWithDetailsHorizontalComponent -> getMediaWithDetailsText(component, res)
        else -> ""
    }

/**
 * Each text is followed by one space, so ["Image", "Video"] becomes "Image Video " with a trailing
 * space. An empty list gives "".
 */
private fun joinComponentTexts(components: List<Component>, resources: Resources): String =
    StringBuilder().run {
        components.forEach { component ->
            append(getComponentText(component, resources))
            append(" ")
        }
        toString()
    }

/**
 * Reformat the download count text
 */
fun formatDownloadCount(resources: Resources, downloadCountText: String): CharSequence {
    // The unit strings come from resources, so matching follows the device locale's wording.
    val unitBillions = resources.getString(NumberUnitStringIds.number_unit_billions)
    val unitMillions = resources.getString(NumberUnitStringIds.number_unit_millions)
    val unitThousands = resources.getString(NumberUnitStringIds.number_unit_thousands)

    // Only the first unit found is replaced, checking billions, then millions, then thousands.
    // Every case-insensitive occurrence of that unit becomes the matching count_* string. Text
    // with none of the units is returned unchanged.
    return when {
        downloadCountText.contains(unitBillions, true) -> {
            val countText = resources.getString(ComponentStringIds.count_billion)
            downloadCountText.replace(unitBillions, countText, true)
        }
        downloadCountText.contains(unitMillions, true) -> {
            val countText = resources.getString(ComponentStringIds.count_million)
            downloadCountText.replace(unitMillions, countText, true)
        }
        downloadCountText.contains(unitThousands, true) -> {
            val countText = resources.getString(ComponentStringIds.count_thousand)
            downloadCountText.replace(unitThousands, countText, true)
        }
        else -> downloadCountText
    }
}

/**
 * layout.rows[0] requires at least one row, or an IndexOutOfBoundsException is thrown. With 4 rows
 * the text is the count formatted with 4, a space, and the first row's joined texts.
 */
private fun describeGridLayout(layout: GridLayout, resources: Resources): String =
    "${resources.getString(PositiveLabelRes.swipeable_media_count, layout.rows.size)} " +
        joinComponentTexts(layout.rows[0], resources)

/**
 * A null topicDetailItem gives "". The cast requires a MediaWithDetailsHorizontalComponent.
 */
private fun getMediaWithDetailsText(
    component: Component,
    res: Resources
): String = (component as MediaWithDetailsHorizontalComponent).topicDetailItem?.run {
    // A null or empty subtitle selects the title-only string. Otherwise the title and subtitle are
    // both formatted in.
    when (subtitle.isNullOrEmpty()) {
            true -> res.getString(PositiveLabelRes.media_details_title, title)
            else -> res.getString(PositiveLabelRes.media_details_title_subtitle, title, subtitle)
        }
} ?: ""

/**
 * Built the same way as the grid text: the row count, then the first row's texts. It also needs at
 * least one row.
 */
private fun describeSwipeableLayout(layout: SwipeableLayout, resources: Resources): String =
    "${resources.getString(PositiveLabelRes.swipeable_media_count, layout.rows.size)} " +
        joinComponentTexts(layout.rows[0], resources)
