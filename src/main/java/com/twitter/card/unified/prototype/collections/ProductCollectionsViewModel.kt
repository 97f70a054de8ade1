/*
 * Turns taps on a product-collection card into navigation and promoted-click logging. After
 * construction, it sends an impression log event on each bind signal. Each click intent finds the
 * DETAILS component in one group of the card's CollectionLayout. It reads that component's URL and
 * dispatches GoToDestination with CardData from createCardDetails, then LogPromotedClick, so
 * navigation always precedes the log. Image and details clicks read the last group; product clicks
 * read the group at the intent's position.
 */
package com.twitter.card.unified.prototype.collections

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.BindingLifecycle
import unnamed.CardData
import unnamed.CardDetails
import unnamed.ClickDestination
import unnamed.CollectionLayout
import unnamed.ComponentType
import unnamed.CompletableAction
import unnamed.DestinationComponent
import unnamed.EventComponent
import unnamed.ProductCollectionsEvent
import unnamed.ProductCollectionsIntent
import unnamed.ProductCollectionsViewState
import unnamed.UnifiedCardBindData
import unnamed.UnifiedCardEvent
import unnamed.UrlDestination
import unnamed.cast
import unnamed.initialViewState
import unnamed.weaver

class ProductCollectionsViewModel(
    releaseCompletable: CompletableAction,
    private val bindData: UnifiedCardBindData,
    lifecycle: BindingLifecycle
) : MviViewModel<ProductCollectionsViewState, ProductCollectionsIntent, ProductCollectionsEvent>(
    releaseCompletable,
    initialViewState(bindData)
) {
    init {
        // Logs an impression each time the lifecycle signal emits.
        observe(lifecycle.onBindSignal()) {
            dispatchEvent(ProductCollectionsEvent.LogImpression(bindData.elementScribeItem))
        }
    }

    override val intents by weaver {
        // Image taps navigate to the URL of the last group's DETAILS component, yet are logged
        // with ComponentType.IMAGE.
        processor(ProductCollectionsIntent.ImageClicked::class) {
            val component = bindData
                .unifiedCard
                .layout
                .cast<CollectionLayout>()
                .componentMap
                .last()
                .find { it.name == ComponentType.DETAILS }
            // Both casts assume the found component has a URL destination; the URL becomes a
            // string used for both the event and the CardData links.
            val uri = component.cast<DestinationComponent>().destination.cast<UrlDestination>().url.toString()
            dispatchEvent(ProductCollectionsEvent.GoToDestination(uri, createCardDetails(bindData, uri)))
            val browseEvent =
                UnifiedCardEvent(
                    EventComponent.CLICK,
                    ComponentType.IMAGE,
                    ClickDestination.BROWSER
                )
            dispatchEvent(ProductCollectionsEvent.LogPromotedClick(browseEvent))
        }
        // Same lookup and navigation as ImageClicked; only the logged component type, DETAILS,
        // differs.
        processor(ProductCollectionsIntent.DetailsClicked::class) {
            val component = bindData
                .unifiedCard
                .layout
                .cast<CollectionLayout>()
                .componentMap
                .last()
                .find { it.name == ComponentType.DETAILS }
            val uri = component.cast<DestinationComponent>().destination.cast<UrlDestination>().url.toString()
            dispatchEvent(ProductCollectionsEvent.GoToDestination(uri, createCardDetails(bindData, uri)))
            val browseEvent =
                UnifiedCardEvent(
                    EventComponent.CLICK,
                    ComponentType.DETAILS,
                    ClickDestination.BROWSER
                )
            dispatchEvent(ProductCollectionsEvent.LogPromotedClick(browseEvent))
        }
        // intent.position picks the group, so it must be a valid index into componentMap.
        processor(ProductCollectionsIntent.ProductClicked::class) { intent ->
            val component = bindData
                .unifiedCard
                .layout
                .cast<CollectionLayout>()
                .componentMap[intent.position]
                .find { it.name == ComponentType.DETAILS }
            val uri = component.cast<DestinationComponent>().destination.cast<UrlDestination>().url.toString()
            dispatchEvent(ProductCollectionsEvent.GoToDestination(uri, createCardDetails(bindData, uri)))
            // The logged position is one-based: a tap at position 0 is reported as 1.
            val browseEvent =
                UnifiedCardEvent(
                    EventComponent.CLICK,
                    ComponentType.IMAGE,
                    ClickDestination.BROWSER,
                    intent.position + 1
                )
            dispatchEvent(ProductCollectionsEvent.LogPromotedClick(browseEvent))
        }
    }

    /**
     * Links carry only the website URI and promoted id; a missing tweet gives tweet id 0L while
     * setTweet still receives null.
     */
    private fun createCardDetails(
        unifiedCardBindData: UnifiedCardBindData,
        websiteUri: String
    ): CardData {
        val tweet = unifiedCardBindData.tweet
        val promotedContent = unifiedCardBindData.promotedContent
        val promotedId = promotedContent?.id

        // promotedId stays null when the card has no promoted content.
        val cardLinks = CardData.CardLinks(null, websiteUri, null, promotedId)

        return CardDetails
            .Builder()
            .setPromotedContent(unifiedCardBindData.promotedContent)
            .setLinks(cardLinks)
            .setScribeItemsProvider(unifiedCardBindData.scribeItemsProvider)
            .setTweetId(tweet?.id ?: 0L)
            .setTweet(tweet)
            .build()
    }
}
