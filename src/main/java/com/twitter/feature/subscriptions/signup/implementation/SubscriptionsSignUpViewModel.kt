/*
 * Drives a subscription sign-up screen through billing setup, catalog and currency checks,
 * purchase, redemption and a delayed poll for subscription claims. All handlers share one
 * SubscriptionsSignUpViewState, reading it through withState and writing it with setState or with
 * transitionState, which first asks PurchaseStateChecks.canTransitionTo whether the move is
 * allowed. Navigation and billing commands go to the view as PurchaseResult events through
 * emitEvent. The usual order is SetupFinished, queryProducts, ProductsLoaded, loadProducts,
 * queryPurchases, PurchasesLoaded, and then a button click, StartPurchase, PurchaseSucceeded,
 * redeem, Redeemed and retryClaimsFetch.
 */
package com.twitter.feature.subscriptions.signup.implementation

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.feature.subscriptions.signup.implementation.exceptions.SubscriptionsSignUpException
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs
import java.util.concurrent.TimeUnit
import unnamed.ApiEnvironment
import unnamed.ConfigProvider7
import unnamed.AppLogger
import unnamed.BillingEvent
import unnamed.BillingPurchase
import unnamed.BillingPurchaseState
import unnamed.BillingViewModel
import unnamed.ErrorReporter
import unnamed.FeatureSwitches
import unnamed.ProductType
import unnamed.PurchaseManager
import unnamed.PurchaseResult
import unnamed.PurchaseScribeEvent
import unnamed.PurchaseStateChecks
import unnamed.ReleaseCompletable
import unnamed.SignUpConnectionChecks
import unnamed.StringChecks
import unnamed.SubscriptionFeatures
import unnamed.SubscriptionsPurchaseScribingDelegate
import unnamed.SubscriptionsScribeEvents
import unnamed.SubscriptionsSignUpEvent
import unnamed.SubscriptionsSignUpScribeDelegate
import unnamed.SubscriptionsSignUpViewState
import unnamed.weaver

/**
 * The dispatcher argument is not kept as a field; it is used only in init to subscribe to billing
 * events.
 */
class SubscriptionsSignUpViewModel(
    private val billingController: PurchaseManager,
    private val releaseCompletable: ReleaseCompletable,
    billingViewModelEventDispatcher: BillingViewModel,
    private val subscriptionsFeatures: SubscriptionFeatures,
    private val errorReporter: ErrorReporter,
    private val connectivityHelper: SignUpConnectionChecks,
    private val contentViewArgs: SubscriptionsSignUpContentViewArgs,
    private val subscriptionsPurchaseScribingDelegate: SubscriptionsPurchaseScribingDelegate,
    private val subscriptionsSignUpScribeDelegate: SubscriptionsSignUpScribeDelegate
) : MviViewModel<SubscriptionsSignUpViewState, SubscriptionsSignUpEvent, PurchaseResult>(
    releaseCompletable,
    initialState = SubscriptionsSignUpViewState(
        viewState = BillingPurchaseState.INITIAL
    )
) {
    /**
     * Highest retryAttempt value that onRetry still retries, read from a feature switch with a
     * default of 3. With that default, claims are fetched at most four times (attempts 0 to 3)
     * before the state becomes ERROR.
     */
    private val retryLimit =
        FeatureSwitches.get().getInt("subscriptions_retrieve_claims_retry_count", 3)
    /**
     * Holds the same number as retryLimit, and it is passed as the retry argument of every redeem
     * call in this class.
     */
    private val retryCount = retryLimit
    /**
     * Wait applied before each claims check. With the defaults this gives four checks of 2000 ms
     * each, so about 8 seconds pass before ERROR.
     */
    private val retryDelayMillis =
        FeatureSwitches.get().getLong("subscriptions_retrieve_claims_delay_millis", 2000L)

    /**
     * Nothing is subscribed without telephony, so no billing events ever arrive in that case, and
     * a later click in ERROR_INITIAL_CONNECTION matches no branch of the click handler.
     */
    init {
        if (connectivityHelper.isTelephonyAvailable()) {
            // If the user already has subscriptions, the screen is sent to premium settings with
            // handlePurchase = false, so no purchase flow is started.
            subscriptionsFeatures.isSubscriptionsEnabled()
                .observeResult { hasSubscription ->
                    if (hasSubscription) {
                        emitEvent(
                            PurchaseResult.StartPremiumSettings(
                                handlePurchase = false
                            )
                        )
                    }
                }
            observeBilling(billingViewModelEventDispatcher)
        } else {
            setState { copy(viewState = BillingPurchaseState.ERROR_INITIAL_CONNECTION) }
            subscriptionsSignUpScribeDelegate.scribeError(BillingPurchaseState.ERROR_INITIAL_CONNECTION.toString())
        }
    }

    /**
     * Each click is logged first, and the current viewState then picks exactly one branch; states
     * that match no branch only produce the log.
     */
    override val intents by weaver {
        on<SubscriptionsSignUpEvent.SubscribeButtonClicked> {
            withState { viewState ->
                PurchaseScribeEvent.log(
                    eventName = SubscriptionsScribeEvents.subscribeClick(),
                    pageName = contentViewArgs.referringContext.scribePageName
                )
                val state = viewState.viewState
                // A purchase starts only when the state allows it and a SKU has been loaded by
                // loadProducts.
                if (PurchaseStateChecks.isPurchasable(state) && StringChecks.isNotEmpty(viewState.skuId)) {
                    handlePurchasing(viewState)
                } else if (state == BillingPurchaseState.ERROR_SERVICE_ISSUE) {
                    // The known SKU is kept while billing reconnects, and the reconnect request is
                    // sent even when no SKU is known.
                    if (StringChecks.isNotEmpty(viewState.skuId)) {
                        setState {
                            copy(
                                viewState = BillingPurchaseState.RESTORING_BILLING_PRODUCT_AFTER_ERROR,
                                skuId = viewState.skuId
                            )
                        }
                    }
                    emitEvent(PurchaseResult.RetryBillingConnection)
                } else if (state == BillingPurchaseState.ERROR_AFTER_PURCHASE_SUCCESSFUL) {
                    val purchase = viewState.billingPurchase
                    handleAfterPurchase(viewState, purchase)
                } else if (state == BillingPurchaseState.EARLYBIRD) {
                    startEarlybirdEnrollment()
                }
            }
        }
    }

    /**
     * Maps a billing response code to a state change. Both parameters have defaults, so a call
     * with no arguments uses code 0 and just reloads products, which is how ProductsLoaded and a
     * reload request on SetupFinished reach loadProducts.
     */
    private fun handleResultCode(
        currentState: SubscriptionsSignUpViewState = SubscriptionsSignUpViewState(),
        responseCode: Int = 0
    ) {
        when (responseCode) {
            -3, -1, 4, 7, 10 -> {
                // This group moves state through transitionState, so a disallowed move ends in
                // RENDER_EMPTY_BILLING_PRODUCT; the next group sets ERROR_SERVICE_ISSUE with no
                // check.
                reportError(responseCode)
                transitionState(currentState, BillingPurchaseState.ERROR_SERVICE_ISSUE)
                subscriptionsPurchaseScribingDelegate.scribePurchaseError(responseCode.toString())
            }
            -2, 2, 3, 5, 6, 13 -> {
                reportError(responseCode)
                setState { copy(viewState = BillingPurchaseState.ERROR_SERVICE_ISSUE) }
                subscriptionsSignUpScribeDelegate.scribeError(responseCode.toString())
            }
            0, 8 -> {
                loadProducts()
            }
            // Treated like code 0, plus a cancellation scribe.
            1 -> {
                loadProducts()
                subscriptionsPurchaseScribingDelegate.scribePurchaseCanceled()
            }
            11 -> {
                // Redemption failed: try redeeming the stored purchase again
                AppLogger.error(TAG, "Redemption failed")
                transitionState(currentState, BillingPurchaseState.REDEEMING)
                // Requires a purchase to be stored in state; !! throws if billingPurchase is null.
                val purchase = currentState.billingPurchase!!
                billingController.redeem(purchase, retryCount)
            }
            12 -> {
                // Code 12 is what RedeemFailed passes in; reaching this state lets a later click
                // retry redemption through handleAfterPurchase.
                transitionState(currentState, BillingPurchaseState.ERROR_AFTER_PURCHASE_SUCCESSFUL)
            }
            else -> handleNoProductsAvailable()
        }
    }

    /**
     * PURCHASING is set before StartPurchase is emitted because handleAfterPurchase accepts a
     * success only in PURCHASING or ERROR_AFTER_PURCHASE_SUCCESSFUL.
     */
    private fun handlePurchasing(currentState: SubscriptionsSignUpViewState) {
        setState {
            copy(
                viewState = BillingPurchaseState.PURCHASING,
                skuId = currentState.skuId
            )
        }
        subscriptionsPurchaseScribingDelegate.scribePurchaseStart()
        emitEvent(PurchaseResult.StartPurchase(skuId = currentState.skuId))
    }

    /**
     * Logs, reports and scribes a currency rejected by loadProducts, then shows the
     * region-unavailable state.
     */
    private fun reportRegionUnavailable(currencyCode: String) {
        AppLogger.error(TAG, "Product unavailable due to region: $currencyCode")
        errorReporter.report(
            SubscriptionsSignUpException("Product unavailable due to region, currency: $currencyCode")
        )
        PurchaseScribeEvent.log(
            eventName = SubscriptionsScribeEvents.regionUnavailable(),
            pageName = contentViewArgs.referringContext.scribePageName
        )
        setState { copy(viewState = BillingPurchaseState.RENDER_PRODUCT_UNAVAILABLE_DUE_TO_REGION) }
    }

    private fun observeBilling(billingViewModel: BillingViewModel) {
        // Since && binds tighter than ||, events are observed in builds that are neither debug nor
        // alpha, or whenever earlybird is bypassed; otherwise the screen shows EARLYBIRD and no
        // billing events are handled.
        if (!ConfigProvider7.get().isDebugBuild() && !ConfigProvider7.get().isAlphaBuild() ||
            subscriptionsFeatures.isEarlybirdBypassed()
        ) {
            intoWeaver(billingViewModel.events) {
                onNext { event -> handleBillingEvent(event) }
                // When the event stream completes, the screen waits with no further billing input.
                onComplete {
                    setState { copy(viewState = BillingPurchaseState.WAITING) }
                }
                onError {
                    emitEvent(PurchaseResult.InvalidResult(it))
                }
            }
        } else {
            setState { copy(viewState = BillingPurchaseState.EARLYBIRD) }
        }
    }

    private fun handleBillingEvent(event: BillingEvent) {
        when (event) {
            is BillingEvent.SetupFinished -> {
                // The catalog is queried only once per load; if it is already loaded and no reload
                // is asked for, SetupFinished changes nothing.
                if (!billingController.isProductLoaded(PRODUCT_TYPE)) {
                    setState { copy(viewState = BillingPurchaseState.LOADING_CATALOG) }
                    billingController.queryProducts(ENVIRONMENT, PRODUCT_TYPE, "subs")
                    PurchaseScribeEvent.log(
                        eventName = SubscriptionsScribeEvents.loadCatalog(),
                        pageName = contentViewArgs.referringContext.scribePageName
                    )
                } else if (event.shouldReload) {
                    handleResultCode()
                }
            }
            is BillingEvent.ProductsLoaded -> handleResultCode()
            is BillingEvent.ProductsUnavailable -> handleNoProductsAvailable()
            is BillingEvent.PurchaseSucceeded -> {
                subscriptionsPurchaseScribingDelegate.scribePurchaseSuccess()
                // The state read here must still be PURCHASING or ERROR_AFTER_PURCHASE_SUCCESSFUL,
                // or the success is ignored by handleAfterPurchase.
                withState { viewState ->
                    handleAfterPurchase(viewState, event.purchase)
                }
            }
            is BillingEvent.PurchaseFailed -> {
                withState { viewState ->
                    handleResultCode(viewState, event.responseCode)
                }
            }
            is BillingEvent.ItemAlreadyOwned -> {
                // An owned item is routed as code 7, so it takes the reported, service-issue path.
                withState { viewState ->
                    handleResultCode(viewState, 7)
                }
            }
            is BillingEvent.Acknowledged -> {
                // Acknowledgements outside ACKNOWLEDGING are dropped.
                withState { viewState ->
                    if (viewState.viewState == BillingPurchaseState.ACKNOWLEDGING) {
                        transitionState(viewState, BillingPurchaseState.ACKNOWLEDGED)
                    }
                }
            }
            is BillingEvent.Redeemed -> {
                // Success is scribed before the state check, so a Redeemed event outside REDEEMING
                // is logged but neither changes state nor starts the claims poll.
                subscriptionsPurchaseScribingDelegate.scribeRedeemSuccess()
                withState { viewState ->
                    if (viewState.viewState == BillingPurchaseState.REDEEMING) {
                        transitionState(viewState, BillingPurchaseState.REDEEMED)
                        retryClaimsFetch()
                    }
                }
            }
            is BillingEvent.RedeemFailed -> {
                subscriptionsPurchaseScribingDelegate.scribeRedeemFailure()
                withState { viewState ->
                    handleResultCode(viewState, 12)
                }
            }
            is BillingEvent.PurchasesLoaded -> handleProductSelection(event)
            else -> setState { copy(viewState = BillingPurchaseState.WAITING) }
        }
    }

    /**
     * Checks by purchase token whether an existing purchase can still be redeemed. If it can, the
     * purchase is stored with REDEEMING and redeemed; if not, the product is rendered with the
     * purchase attached. In both copies skuId refers to the state's own field, so the SKU is
     * unchanged.
     */
    private fun redeemPurchase(purchase: BillingPurchase) {
        val purchaseToken = purchase.purchaseToken
        billingController.isRedeemable(purchaseToken)
            .observeResult { redeemable ->
                if (redeemable) {
                    AppLogger.debug(TAG, "Re-start redeeming")
                    setState {
                        copy(
                            viewState = BillingPurchaseState.REDEEMING,
                            skuId = skuId,
                            billingPurchase = purchase
                        )
                    }
                    billingController.redeem(purchase, getRetryCount())
                } else {
                    setState {
                        copy(
                            viewState = BillingPurchaseState.RENDER_BILLING_PRODUCT,
                            skuId = skuId,
                            billingPurchase = purchase
                        )
                    }
                }
            }
    }

    /**
     * Acts only in debug or alpha builds, the same builds in which observeBilling sets EARLYBIRD;
     * after enrollment it polls for claims as after a redemption.
     */
    private fun startEarlybirdEnrollment() {
        if (ConfigProvider7.get().isDebugBuild() || ConfigProvider7.get().isAlphaBuild()) {
            subscriptionsFeatures.enrollInEarlybird()
                .observeResult {
                    retryClaimsFetch()
                }
        }
    }

    /**
     * Looks for an earlier purchase of the SKU chosen by loadProducts. Only the first matching
     * purchase is redeemed; an empty list and a list without a match both end in
     * RENDER_BILLING_PRODUCT with the SKU kept.
     */
    private fun handleProductSelection(event: BillingEvent.PurchasesLoaded) {
        withState { viewState ->
            val skuId = viewState.skuId
            var processed = false
            if (event.purchases.isNotEmpty()) {
                for (product in event.purchases) {
                    // For example, with purchases [A, B] where only B contains the SKU, A is
                    // skipped, B is redeemed and the loop stops.
                    if (product.containsSku(skuId)) {
                        processed = true
                        redeemPurchase(product)
                        break
                    }
                }
                if (!processed) {
                    setState {
                        copy(viewState = BillingPurchaseState.RENDER_BILLING_PRODUCT, skuId = skuId)
                    }
                }
            } else {
                setState {
                    copy(
                        viewState = BillingPurchaseState.RENDER_BILLING_PRODUCT,
                        skuId = skuId
                    )
                }
            }
        }
    }

    /**
     * Each reported code is logged and also sent to the error reporter as an exception whose
     * message carries the code.
     */
    private fun reportError(responseCode: Int) {
        val errorMessage = "Error of type: $responseCode"
        AppLogger.error(TAG, errorMessage)
        errorReporter.report(SubscriptionsSignUpException(errorMessage))
    }

    /**
     * Accepts a finished purchase only in PURCHASING or ERROR_AFTER_PURCHASE_SUCCESSFUL; other
     * states ignore it. With telephony and no sign-up connection breakdown, the purchase is stored
     * with REDEEMING and redeemed; otherwise it is stored with ERROR_AFTER_PURCHASE_SUCCESSFUL so
     * the button can retry.
     */
    private fun handleAfterPurchase(
        currentState: SubscriptionsSignUpViewState,
        purchase: BillingPurchase?
    ) {
        if (
            currentState.viewState == BillingPurchaseState.PURCHASING ||
            currentState.viewState == BillingPurchaseState.ERROR_AFTER_PURCHASE_SUCCESSFUL
        ) {
            if (connectivityHelper.isTelephonyAvailable() &&
                !connectivityHelper.isSignUpConnectionBreakDown
            ) {
                transitionState(currentState, BillingPurchaseState.REDEEMING, purchase)
                // The purchase must be non-null here; !! throws otherwise.
                billingController.redeem(purchase!!, retryCount)
            } else {
                transitionState(
                    currentState,
                    BillingPurchaseState.ERROR_AFTER_PURCHASE_SUCCESSFUL,
                    purchase
                )
            }
        }
    }

    /**
     * Reached when the catalog has no product, when ProductsUnavailable arrives, or for any
     * response code not listed in handleResultCode.
     */
    private fun handleNoProductsAvailable() {
        AppLogger.debug(TAG, "There are no products to sell")
        PurchaseScribeEvent.log(
            eventName = SubscriptionsScribeEvents.noProducts(),
            pageName = contentViewArgs.referringContext.scribePageName
        )
        setState { copy(viewState = BillingPurchaseState.RENDER_EMPTY_BILLING_PRODUCT) }
    }

    /**
     * Applies newState only if PurchaseStateChecks allows the move from currentState; any refused
     * move shows RENDER_EMPTY_BILLING_PRODUCT instead. The SKU comes from the currentState
     * snapshot, and a null purchase keeps the one already stored.
     */
    fun transitionState(
        currentState: SubscriptionsSignUpViewState = SubscriptionsSignUpViewState(),
        newState: BillingPurchaseState,
        purchase: BillingPurchase? = null
    ) {
        when {
            PurchaseStateChecks.canTransitionTo(currentState, newState) -> {
                setState {
                    copy(
                        viewState = newState,
                        skuId = currentState.skuId,
                        billingPurchase = purchase ?: currentState.billingPurchase
                    )
                }
            }
            else -> {
                setState { copy(viewState = BillingPurchaseState.RENDER_EMPTY_BILLING_PRODUCT) }
            }
        }
    }

    /**
     * Accepts the loaded product only if its currency is allowed, and then asks for existing
     * purchases so that handleProductSelection can look for an earlier purchase of the same SKU.
     */
    private fun loadProducts() {
        val billingProduct = billingController.getProduct(PRODUCT_TYPE)
        if (billingProduct == null) {
            handleNoProductsAvailable()
        } else {
            val fsCurrencies = FeatureSwitches.get()
                .getList("subscriptions_allowed_currency_codes")
            // An empty feature-switch list falls back to the five defaults. For example, an empty
            // list and a product priced in EUR lead to reportRegionUnavailable, while CAD
            // proceeds.
            val allowedCurrencies =
                fsCurrencies.ifEmpty { DEFAULT_ALLOWED_CURRENCIES }
            val localeCurrency = billingProduct.currencyCode
            when (allowedCurrencies.contains(localeCurrency)) {
                true -> {
                    PurchaseScribeEvent.log(
                        eventName = SubscriptionsScribeEvents.productsLoaded(),
                        pageName = contentViewArgs.referringContext.scribePageName
                    )
                    billingController.queryPurchases("subs")
                    // The SKU stored here is the one handleProductSelection and handlePurchasing
                    // later use.
                    setState {
                        copy(
                            skuId = billingProduct.skuId,
                            viewState = BillingPurchaseState.LOADING_PURCHASES
                        )
                    }
                }
                else -> {
                    reportRegionUnavailable(localeCurrency)
                }
            }
        }
    }

    /**
     * Shows LOADING_CLAIMS, then checks after retryDelayMillis whether subscriptions are enabled.
     * A true result finishes with PURCHASED and opens premium settings with handlePurchase = true,
     * while an error or a false result goes to onRetry with the same attempt number.
     */
    fun retryClaimsFetch(retryAttempt: Int = 0) {
        setState { copy(viewState = BillingPurchaseState.LOADING_CLAIMS) }
        val params = subscriptionsFeatures.isSubscriptionsEnabled()
            .delay(retryDelayMillis, TimeUnit.MILLISECONDS)
        intoWeaver(params) {
            onError {
                onRetry(retryAttempt)
            }
            onNext { subscriptionsEnabled ->
                if (subscriptionsEnabled) {
                    setState { copy(viewState = BillingPurchaseState.PURCHASED) }
                    emitEvent(PurchaseResult.StartPremiumSettings(handlePurchase = true))
                } else {
                    // Each false result is reported, so with the default limit up to four reports
                    // are sent for one poll.
                    errorReporter.report(
                        SubscriptionsSignUpException("Subscriptions: Claims not found after subscribing")
                    )
                    onRetry(retryAttempt)
                }
            }
        }
    }

    fun getRetryCount() = retryCount

    /**
     * Retries fetching the subscription claims until the retry limit is reached,
     * then switches to the error state.
     */
    fun onRetry(retryAttempt: Int) {
        // For example, with retryLimit 3, attempt 2 retries as attempt 3, and a failure on attempt
        // 3 sets ERROR.
        if (retryAttempt < retryLimit) {
            retryClaimsFetch(retryAttempt + 1)
        } else {
            setState { copy(viewState = BillingPurchaseState.ERROR) }
        }
    }

    companion object {
        private const val TAG = "SubscriptionsSignUpViewModel"
        /**
         * Product type used to check, query and fetch the catalog product.
         */
        private val PRODUCT_TYPE = ProductType.Subscriptions
        private val ENVIRONMENT = ApiEnvironment.Live
        private val DEFAULT_ALLOWED_CURRENCIES = listOf("AUD", "CAD", "USD", "GBP", "NZD")
    }
}
