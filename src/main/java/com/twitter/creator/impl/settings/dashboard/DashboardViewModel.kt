/*
 * Builds the creator dashboard list from two sources. Each price emission becomes a map from
 * product id to price. That map feeds two fresh loads: created spaces that carry ticket info
 * become earning items, and sold spaces become order items. The results land in earningsList and
 * ordersList. A change to either list, or to the selected tab, rebuilds the visible items for that
 * tab from headers, empty-text rows and a divider. User intents only switch tabs or emit
 * navigation effects and never start loads.
 */
package com.twitter.creator.impl.settings.dashboard

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem
import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem
import com.twitter.creator.impl.settings.dashboard.model.DashboardOrderItem
import io.reactivex.Single
import unnamed.AudioSpaceList
import unnamed.Clock
import unnamed.CompletableAction
import unnamed.CreatedAudioSpaceWithTickets
import unnamed.CreatorApi
import unnamed.DashboardAction
import unnamed.DashboardDividerItem
import unnamed.DashboardEmptyListItem
import unnamed.DashboardHeaderItem
import unnamed.DashboardNavigationEvent
import unnamed.DashboardViewState
import unnamed.ItemHolder
import unnamed.ProductPriceLoader
import unnamed.SpacesMetadata
import unnamed.StringResources2
import unnamed.toEarningItem
import unnamed.toOrderItem
import unnamed.weaver

class DashboardViewModel(
    private val creatorRepository: CreatorApi,
    dashboardRepository: ProductPriceLoader,
    releaseCompletable: CompletableAction
) : MviViewModel<DashboardViewState, DashboardAction, DashboardNavigationEvent>(releaseCompletable, DashboardViewState()) {
    /**
     * Tab selection only stores the tab; the onStateChanged hook in init turns that change into a
     * new items list.
     */
    override val intents: MviIntentTransformerBuilder<DashboardAction> by weaver {
        on(DashboardAction.TabSelected::class) { intent ->
            setState {
                copy(tabSelected = intent.tab)
            }
        }

        on(DashboardAction.ItemClicked::class) { intent ->
            emitEffect(DashboardNavigationEvent.NavigateToDetail(intent.item))
        }

        on(DashboardAction.NoOp::class) {
            emitEffect(DashboardNavigationEvent.Close)
        }
    }

    /**
     * Counts price emissions; each load callback captures the value current when it started and
     * compares it when it completes.
     */
    private var priceGeneration = 0

    init {
        // Items is derived from these three fields and is not one of them, so writing it in
        // renderTabContent does not retrigger this hook.
        onStateChanged(
            DashboardViewState::tabSelected,
            DashboardViewState::earningsList,
            DashboardViewState::ordersList
        ) {
            withState { renderTabContent(it) }
        }

        observe(dashboardRepository.observePrices()) { items ->
            val productPriceMap = items.fold(mutableMapOf<String, String>()) { map, item ->
                val metadata = item.first.metadata
                // Entries whose metadata is not SpacesMetadata add nothing to the map.
                if (metadata !is SpacesMetadata) {
                    return@fold map
                }

                // Entries with a null productId are skipped, and a repeated productId keeps the
                // later price. For example, (p1, "a"), then (p1, "b") gives {p1 to "b"}.
                if (metadata.productId != null) {
                    map[metadata.productId!!] = item.second
                }

                map
            }

            // Every price emission starts fresh earnings and orders loads, and results from an
            // older emission are ignored, so both lists are always built from the latest map.
            val generation = ++priceGeneration
            // Both loads take the same map snapshot and run independently, so either list may
            // update first.
            observe(loadEarningsList(productPriceMap)) { earnings ->
                if (generation == priceGeneration) {
                    setState {
                        copy(earningsList = earnings)
                    }
                }
            }

            observe(loadOrdersList(productPriceMap)) { ordersList ->
                if (generation == priceGeneration) {
                    setState {
                        copy(ordersList = ordersList)
                    }
                }
            }
        }
    }

    private fun renderTabContent(currentState: DashboardViewState) {
        // The when covers both tab values, so items is replaced on every call.
        val items = when (currentState.tabSelected) {
            TabState.EARNINGS -> buildEarningsItems(currentState.earningsList)
            TabState.ORDERS -> buildOrdersItems(currentState.ordersList)
        }
        setState {
            copy(items = items)
        }
    }

    private fun buildEarningsItems(earnings: List<DashboardEarningItem>): List<DashboardListItem> {
        return if (earnings.isEmpty()) {
            withHeader(earningsHeader, earningsEmptyList)
        } else {
            // Items stamped later than now go under the earnings header, and the rest go under the
            // upcoming header. A divider is added only when the first group is non-empty. For
            // example, two later items and one earlier item give header, e1, e2, divider,
            // upcomingHeader, e3. With no later items, the result is upcomingHeader, e3 with no
            // divider.
            val now = Clock.now()
            val (preEvent, postEvent) = earnings.partition {
                it.timestamp > now
            }
            withHeader(earningsHeader, preEvent) +
                when {
                    preEvent.isEmpty() -> emptyList()
                    else -> placeholderList
                } + withHeader(upcomingHeader, postEvent)
        }
    }

    // Puts the header in front of a non-empty section; an empty section yields no items at all.
    private fun withHeader(header: DashboardListItem, list: List<DashboardListItem>): List<DashboardListItem> {
        return if (list.isEmpty()) emptyList() else listOf(header) + list
    }

    private fun buildOrdersItems(orders: List<DashboardOrderItem>): List<DashboardListItem> {
        // The orders header always shows, because an empty list is swapped for the empty-text row
        // before withHeader sees it.
        return withHeader(
            ordersHeader,
            if (orders.isEmpty()) {
                ordersEmptyList
            } else {
                orders
            }
        )
    }

    private fun loadCreatedSpaces(): Single<List<CreatedAudioSpaceWithTickets>> {
        return creatorRepository
            .createdAudioSpaces()
            .K {
                // Only created spaces with a non-null ticketInfo reach the per-space
                // getCreatorById requests.
                AudioSpaceList(it.items.filter { item -> item.ticketInfo != null })
            }
            .A { createdSpaces ->
                Single.zip(
                    createdSpaces.items
                        .map { audioSpace ->
                            creatorRepository
                                .getCreatorById(audioSpace.id ?: "")
                                .Q(Single.just(ItemHolder(items = emptyList())))
                        }
                ) { slices ->
                    val tickets = slices.toList()
                    // Zip delivers results in the order the sources were listed, so slices[index]
                    // belongs to createdSpaces.items[index]. The cast is needed because zip passes
                    // the results as an untyped array.
                    createdSpaces.items.mapIndexed { index, audioSpace ->
                        CreatedAudioSpaceWithTickets(
                            audioSpace,
                            tickets[index] as ItemHolder
                        )
                    }
                }
            }
    }

    /**
     * Each space and its ItemHolder becomes one earning item priced through the map, in the
     * filtered created-spaces order.
     */
    private fun loadEarningsList(productPriceMap: Map<String, String>): Single<List<DashboardEarningItem>> {
        return loadCreatedSpaces()
            .map { createdSpacesWithSlices ->
                createdSpacesWithSlices.map { (audioSpace, tickets) ->
                    toEarningItem(
                        audioSpace,
                        productPriceMap,
                        tickets
                    )
                }
            }
    }

    /**
     * Sold spaces map one-to-one to order items, priced through the same map.
     */
    private fun loadOrdersList(productPriceMap: Map<String, String>): Single<List<DashboardOrderItem>> {
        return creatorRepository
            .soldAudioSpaces()
            .K { soldSpaces ->
                soldSpaces.items.map { item ->
                    toOrderItem(
                        item,
                        productPriceMap
                    )
                }
            }
    }

    /**
     * These rows are shared by every instance; the builders combine them with + into new lists and
     * leave them unchanged.
     */
    companion object {
        private val earningsHeader = DashboardHeaderItem(StringResources2.earningsHeaderText)

        private val ordersHeader = DashboardHeaderItem(StringResources2.ordersHeaderText)

        private val upcomingHeader = DashboardHeaderItem(StringResources2.upcomingHeaderText)

        private val earningsEmptyList = listOf(DashboardEmptyListItem(StringResources2.earningsEmptyText))

        private val ordersEmptyList = listOf(DashboardEmptyListItem(StringResources2.ordersEmptyText))

        private val placeholderList = listOf(DashboardDividerItem())

        private val defaultPageSize = StringResources2.defaultPageSize

        /**
         * The getter returns defaultPageSize, which was read from StringResources2 once, when the
         * companion was initialized.
         */
        val pageSize: Int
            get() = defaultPageSize
    }
}
