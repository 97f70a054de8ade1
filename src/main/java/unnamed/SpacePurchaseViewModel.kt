/*
 * Drives buying and redeeming tickets for a ticketed space through a billing service. Two
 * combineLatest pipelines are built in init, and both wait until selectTicket has pushed a space
 * into ticketedSpaceRelay. One pairs that space with billing events to query products and track
 * purchase state. The other pairs it with completed purchases, whether new ones or ones resent by
 * purchaseSku, and redeems them against the space. Results reach the UI through
 * purchaseStateRelay, and both subscriptions are disposed once releaseCompletable completes.
 */
package unnamed

import android.app.Activity
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class SpacePurchaseViewModel(
    private val repository: ProductRepository,
    private val billingController: PurchaseManager,
    private val billingViewModelEventDispatcher: BillingViewModel,
    private val redeemPurchaseRepository: PurchaseRedeemer,
    private val environment: ApiEnvironment,
    private val creatorFeatures: CreatorFeatures,
    private val reporter: Analytics,
    releaseCompletable: CompletableAction
) {

    private val productType = ProductType.Spaces
    /**
     * Makes reportSpaceStatus report at most once for each instance.
     */
    private var statusReported = false
    private val purchaseRelay = EventRelay.create<BillingPurchase>()
    private val ticketedSpaceRelay = EventRelay.create<TicketedSpace>()
    private val purchaseStateRelay: EventRelay<PurchaseState> = EventRelay.create()
    /**
     * Last purchase list from a PurchasesLoaded event; purchaseSku searches it for a purchase it
     * can reuse.
     */
    private var products: List<BillingPurchase> = emptyList()

    init {
        val disposables = CompositeDisposable()
        DisposableUtils.addTo(
            Observable.combineLatest(
                ticketedSpaceRelay.distinctUntilChanged(),
                billingViewModelEventDispatcher.events(),
                BiFunction { space: TicketedSpace, event: BillingEvent -> TwoTuple(space, event) }
            )
                .doOnNext { handlePurchaseEvent(it) }
                .subscribe(),
            disposables
        )
        // flatMapSingle lets redemptions for several purchases run at the same time. Consecutive
        // equal selections do not trigger a new pairing.
        DisposableUtils.addTo(
            Observable.combineLatest(
                ticketedSpaceRelay.distinctUntilChanged(),
                purchaseEvents(),
                BiFunction { space: TicketedSpace, purchase: BillingPurchase -> TwoTuple(space, purchase) }
            )
                .flatMapSingle { redeemPurchase(it) }
                .subscribe(),
            disposables
        )
        releaseCompletable.onCompleteRun { disposeAll(disposables) }
    }

    private fun queryProducts() {
        // With no purchase of this type, a purchase is started for the user; otherwise the
        // dispatcher is told the flow is ready.
        if (!billingController.hasPurchase(productType)) {
            billingController.startPurchaseForUser(environment, productType, "inapp")
        } else {
            billingViewModelEventDispatcher.dispatchReady()
        }
    }

    private fun refreshPurchases() {
        billingController.acknowledgePurchase("inapp")
    }

    private fun extractPurchase(it: BillingEvent.PurchaseCompleted): BillingPurchase =
        it.purchase

    private fun consumePendingPurchases(list: List<BillingPurchase>) {
        list.filter { it.isAcknowledged() }.forEach {
            billingController.consumeToken(it.getPurchaseToken())
            reporter.report(EligibilityState.Unavailable)
        }
    }

    private fun findProductByGroup(ticketGroupId: String): Product2? {
        // Takes the first repository entry whose TicketMetadata group id matches. It returns null
        // when nothing matches, when that entry has no label, or when billing has no product for
        // the label.
        val element = repository.getAll(productType).firstOrNull {
            (it.getMetadata() as? TicketMetadata)?.getTicketGroupId() == ticketGroupId
        }
        val spaceProduct = element?.let {
            it.label?.let {
                billingController.getProduct(productType, it)
            }
        }
        return spaceProduct
    }

    private fun getProducts(): List<Product2> =
        billingController
            .getPurchases(productType)
            .sortedWith(ProductComparator())

    private fun purchaseEvents(): Observable<BillingPurchase> {
        val newPurchases = billingViewModelEventDispatcher
            .events()
            .ofType(BillingEvent.PurchaseCompleted::class.java)
        // Purchases sent through purchaseRelay join the same redeem path as purchases the billing
        // flow completes.
        return Observable.merge(
            newPurchases.map { extractPurchase(it) },
            purchaseRelay
        )
    }

    private fun handleBillingEvent(bl: BillingEvent) {
        if (bl is BillingEvent.InitRequested) {
            queryProducts()
        }
    }

    private fun fetchProducts(it: BillingEvent.ProductsUpdated): List<Product2> {
        return getProducts()
    }

    private fun handlePurchaseEvent(
        zkr1: TwoTuple<TicketedSpace, BillingEvent>
    ) {
        val (dc, bl) = zkr1
        when (bl) {
            is BillingEvent.InitRequested -> queryProducts()
            is BillingEvent.ProductsUpdated -> {
                refreshPurchases()
                // The selected space's ticket id is used as the group id for the lookup.
                val wk = findProductByGroup(dc.getTicketId())
                if (wk != null) {
                    purchaseStateRelay.accept(
                        PurchaseState.TicketConsumable(wk)
                    )
                }
            }
            is BillingEvent.PurchasesLoaded -> {
                products = bl.purchases
                // Each acknowledged purchase has its token consumed, and an Unavailable state is
                // reported for it.
                consumePendingPurchases(bl.purchases)
            }
            is BillingEvent.PurchaseCancelled -> {
                purchaseStateRelay.accept(
                    PurchaseState.IdleState
                )
            }
            is BillingEvent.PurchaseError -> {
                refreshPurchases()
                purchaseStateRelay.accept(PurchaseState.IdleState)
            }
            else -> {}
        }
    }

    private fun redeemPurchase(
        zkr1: TwoTuple<TicketedSpace, BillingPurchase>
    ): SingleSource<Unit> {
        val (dc, yk) = zkr1
        return redeemPurchaseRepository
            .redeemPurchase(yk, dc.getSpaceId())
            .doOnSuccess {
                onRedeemStart(it)
            }
            .onErrorReturn {
                mapRedeemError(it)
            }
            .doOnSuccess {
                onRedeemSuccess(it)
            }
    }

    private fun onRedeemStart(result: Unit) {
        refreshPurchases()
    }

    private fun mapRedeemError(it: Throwable): Unit {
        purchaseStateRelay.accept(PurchaseState.FailedState)
        return Unit
    }

    private fun onRedeemSuccess(result: Unit) {
        purchaseStateRelay.accept(PurchaseState.PurchasedState)
    }

    private fun disposeAll(d: CompositeDisposable) {
        d.dispose()
    }

    fun getPurchaseState(): Observable<PurchaseState> = purchaseStateRelay

    fun purchaseSku(skuId: String, activity: Activity) {
        // When the feature switch is off, the call does nothing and no loading state is emitted.
        if (!isTicketConsumptionEnabled()) {
            return
        }

        purchaseStateRelay.accept(PurchaseState.LoadingState)
        reporter.report(EligibilityState.Stopped)
        // A matching stored purchase that is not yet acknowledged is pushed straight into the
        // redeem pipeline, and no new billing flow is launched.
        val yk = products.firstOrNull { it.getSku() == skuId && it.getPurchaseState() == 1 && !it.isAcknowledged() }
        if (yk != null) {
            purchaseRelay.accept(yk)
        } else {
            billingController.launchPurchaseFlow(productType, skuId, activity)
        }
    }

    fun isTicketConsumptionEnabled(): Boolean =
        FeatureSwitches.getCurrent().getBoolean("creator_monetization_ticket_spaces_consumption_enabled", false)

    fun observeFeatures(): Single<Boolean> = creatorFeatures.isEnabled()

    /**
     * Each event passes through handleBillingEvent, so an InitRequested event seen here starts the
     * product query. The first ProductsUpdated event then yields the sorted purchases. If the
     * event stream ends before that event arrives, the Single fails.
     */
    fun getProducts2(): Single<List<Product2>> =
        billingViewModelEventDispatcher
            .events()
            .doOnNext {
                handleBillingEvent(it)
            }
            .ofType(BillingEvent.ProductsUpdated::class.java)
            .firstOrError()
            .map {
                fetchProducts(it)
            }

    fun getTicketGroupId(product: Product2): String? {
        // Returns null when the repository has no entry for the SKU or that entry has no metadata.
        val kyj1 = repository.find(productType, product.getSku())
        if (kyj1 != null) {
            val pyj1 = kyj1.getMetadata()
            if (pyj1 != null) {
                val qh = castOrThrow(pyj1, TicketMetadata::class.java)
                return qh?.getTicketGroupId()
            }
        }
        return null
    }

    fun reportSpaceStatus(ac: TicketInfo?) {
        if (!statusReported && ac != null) {
            statusReported = true
            // Checked in order: for example, 50 sold of 50 gives SoldOut even if the start time
            // has passed. Otherwise a past start gives SaleEnded, and anything else gives Selling.
            val cc = when {
                ac.getSold() >= ac.getTotal() -> TicketSaleStatus.SoldOut
                FeatureFlags2.isInPast(ac.getStartedAt()) -> TicketSaleStatus.SaleEnded
                else -> TicketSaleStatus.Selling
            }
            reporter.report(EligibilityState.TicketPurchaseOpen(cc))
        }
    }

    fun selectTicket(
        spaceId: String,
        ticketId: String
    ) {
        // Emitting the space first lets both init pipelines start. A matching product is then
        // offered right away, without waiting for a ProductsUpdated event.
        ticketedSpaceRelay.accept(TicketedSpace(spaceId, ticketId))
        val wk = findProductByGroup(ticketId)
        if (wk != null) {
            purchaseStateRelay.accept(
                PurchaseState.TicketConsumable(wk)
            )
        }
    }

    companion object {
        fun isTicketInfoPending(userIdentifier: UserIdentifier): Boolean {
            val fatigue = OneOffFatigue.newOneOffInstance("scheduled_spaces_tickets_info", userIdentifier)
            val pending = fatigue.shouldShow()
            // When the fatigue says to show, it is marked shown within the same call, so the
            // caller only needs to check the returned value.
            if (pending) {
                fatigue.markShown()
            }
            return pending
        }

        fun showInfoDialog(activity: Activity) {
            RoundedDialogBuilder(activity)
                .setTitle(ReplayStrings.ticketInfoTitle)
                .setMessage(ReplayStrings.ticketInfoMessage)
                .setPositiveButton(android.R.string.ok) { _, _ -> }
                .create()
                .show()
        }
    }

    /**
     * Orders products by comparing their prices with compareNaturally.
     */
    class ProductComparator : Comparator<Product2> {
        override fun compare(p1: Product2, p2: Product2): Int =
            compareNaturally(p1.getPrice(), p2.getPrice())
    }
}
