/*
 * Logs shop module analytics for a timeline section, under event names built with a shop_module
 * component. onItemUpdated stores the latest timestamp and visibility, and every later log call
 * stamps them onto its product event. Clearing logs a module impression and refresh logs a scroll.
 * An added item logs a product impression and a removed item logs a product click, each with that
 * item's index and key.
 */
package unnamed

class ShopModuleEventLogger(eventSectionPrefix: PageSection) : TimelineCallbacks {
    private var visible: Boolean = false
    private var timestampMs: Long = 0
    private var productIndex: Int = 0
    private lateinit var productKey: String
    private val section = EventComponentPrefix.create(eventSectionPrefix, "shop_module")
    private val impressionNamespace = EventName.create(section, "", "impression")
    private val clickNamespace = EventName.create(section, "product", "click")
    private val productImpressionNamespace = EventName.create(section, "product", "impression")
    private val scrollNamespace = EventName.create(section, "", "scroll")

    private fun logEvent(
            eventNamespace: EventName,
            productIndex: Int? = null,
            productKey: String? = null
    ) {
        // Events that fail isValid are dropped without logging; module-level events pass a null
        // index and key.
        val productEvent = ProductEvent(timestampMs, visible, productIndex, productKey)
        if (productEvent.isValid()) {
            val scribeItem = ScribeItem().apply {
                this.productEvent = productEvent
            }
            Analytics.log(ClientEventLog(eventNamespace).withItem(scribeItem))
        }
    }

    /**
     * Only stores state; nothing is logged until another callback fires.
     */
    override fun onItemUpdated(timestampMs: Long, visible: Boolean) {
        this.timestampMs = timestampMs
        this.visible = visible
    }

    override fun onCleared() {
        logEvent(impressionNamespace)
    }

    /**
     * Builds an event from the current state without logging it.
     */
    override fun findItem(itemIndex: Int, itemKey: String): ProductEvent {
        return ProductEvent(
                timestampMs = timestampMs,
                visible = visible,
                productIndex = itemIndex,
                productKey = itemKey
        )
    }

    override fun onItemAdded(itemIndex: Int, itemKey: String) {
        productIndex = itemIndex
        productKey = itemKey
        logEvent(productImpressionNamespace, productIndex, productKey)
    }


    override fun onItemRemoved(itemIndex: Int, itemKey: String) {
        productIndex = itemIndex
        productKey = itemKey
        logEvent(clickNamespace, productIndex, productKey)
    }

    override fun onRefresh() {
        logEvent(scrollNamespace)
    }

    companion object
}
