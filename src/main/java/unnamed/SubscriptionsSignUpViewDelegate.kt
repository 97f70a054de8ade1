/*
 * Drives a subscription sign-up screen and routes its purchase results. Construction finds the
 * views, formats the title, subscribes to lifecycle and back-press streams for scribe logging,
 * sets title and logo visibility from a feature switch, and builds a state watcher. render hands
 * each state to that watcher, which sets the button label, may open a dialog and updates the
 * button state. Clicks on the purchase button become SignUpButtonClicked events. onEffect turns
 * purchase results into logging, dialogs, the billing flow, navigation to settings or a billing
 * reconnect. The subscriptions are disposed once releaseCompletable completes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.twitter.iap.ui.InAppPurchaseProductButton
import com.twitter.navigation.subscriptions.SubscriptionsGlobalSettingsContentViewArgs
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.disposables.CompositeDisposable

/**
 * Constructs a new [SubscriptionsSignUpViewDelegate].
 */
class SubscriptionsSignUpViewDelegate(
    private val rootView: View,
    private val billingController: PurchaseManager,
    private val navigator: Navigator<*>,
    private val activityFinisher: ResultSink,
    private val subscriptionsFeatures: SubscriptionFeatures,
    private val releaseCompletable: CompletableAction,
    private val subscriptionsSignUpScribeDelegate: SubscriptionsSignUpScribeDelegate,
    private val contentViewArgs: SubscriptionsSignUpContentViewArgs,
    private val fragmentManager: FragmentManager,
    private val viewLifecycle: ViewLifecycle2,
    private val backPressedObservable: EventSource<BackPressEvent>,
    private val scribingClickableLinkSpanFactory: NudgeSource,
    private val dialogPresenter: FragmentProvider18
) : ViewDelegate<SubscriptionsSignUpViewState, SealedEvent2, PurchaseResult> {

    private val context: Context = rootView.context
    private val purchaseButton: InAppPurchaseProductButton
    private val signUpTextView: TypefacesTextView
    private val titleTextView: TypefacesTextView
    private val twitterIcon: ImageView
    private val blueLogoIcon: ImageView

    /**
     * Collects the lifecycle and back-press subscriptions so that all of them can be disposed in
     * one call.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned last in init, after the views it updates have been found.
     */
    private val stateRenderer: StateWatcher<SubscriptionsSignUpViewState>

    init {
        // The views must be found first, because setupTitle and the watcher's blocks read these
        // fields.
        purchaseButton = rootView.findViewById(R.id.subscription_sign_up_button)
        signUpTextView = rootView.findViewById(R.id.sign_up_text)
        titleTextView = rootView.findViewById(R.id.title)
        twitterIcon = rootView.findViewById(R.id.twitter_icon)
        blueLogoIcon = rootView.findViewById(R.id.twitter_blue_logo_extended)

        setupTitle()
        bindDisposables()

        val subscriptionsTwitterBlueLogoEnabled = FeatureSwitches.current()
            .isEnabled(
                "subscriptions_twitter_blue_logo_enabled"
            )
        // With the switch on, the title and icon are hidden and the extended logo is shown; with
        // it off, the reverse.
        titleTextView.visibility = if (subscriptionsTwitterBlueLogoEnabled) View.GONE else View.VISIBLE
        twitterIcon.visibility = if (subscriptionsTwitterBlueLogoEnabled) View.GONE else View.VISIBLE
        blueLogoIcon.visibility = if (subscriptionsTwitterBlueLogoEnabled) View.VISIBLE else View.GONE

        stateRenderer = watch {
            // Picks the button label and any dialog from the state's purchaseState, reading skuId
            // from the same state.
            distinct(SubscriptionsSignUpViewState::purchaseState) {
                when (purchaseState) {
                    BillingPurchaseState.EARLYBIRD -> setLabelResource(R.string.subscriptions_earlybird_subscribe_btn_text)
                    BillingPurchaseState.RENDER_BILLING_PRODUCT -> renderProductPrice(skuId)
                    // An empty product and a product unavailable in the region are handled the
                    // same way: the purchase dialog opens and the button shows the selecting
                    // label.
                    BillingPurchaseState.RENDER_EMPTY_BILLING_PRODUCT,
                    BillingPurchaseState.RENDER_PRODUCT_UNAVAILABLE_DUE_TO_REGION -> {
                        showPurchaseDialog()
                        setLabelResource(R.string.subscriptions_selecting_label)
                    }
                    BillingPurchaseState.ERROR,
                    BillingPurchaseState.ERROR_SERVICE_ISSUE,
                    BillingPurchaseState.ERROR_INITIAL_CONNECTION,
                    BillingPurchaseState.ERROR_AFTER_PURCHASE_SUCCESSFUL -> {
                        // ERROR_AFTER_PURCHASE_SUCCESSFUL and ERROR_INITIAL_CONNECTION open the
                        // success dialog, ERROR and ERROR_SERVICE_ISSUE open the invalid-result
                        // dialog, and all four then show the error label; any other state clears
                        // the label.
                        if (purchaseState == BillingPurchaseState.ERROR_AFTER_PURCHASE_SUCCESSFUL || purchaseState == BillingPurchaseState.ERROR_INITIAL_CONNECTION) {
                            showSuccessDialog()
                        } else {
                            showInvalidResultDialog()
                        }
                        setLabelResource(R.string.subscriptions_sign_up_error)
                    }
                    else -> setButtonLabel("")
                }

            }

            distinct(SubscriptionsSignUpViewState::productButtonState) {
                purchaseButton.productButtonState = productButtonState
            }
        }
    }

    private fun bindDisposables() {
        disposables.addAll(
            viewLifecycle.shown().subscribe(::scribePageView),
            viewLifecycle.hidden().subscribe(::onBackgrounded),
            backPressedObservable.events().subscribe(::onBackNavigation)
        )

        // The three subscriptions have no separate teardown and last until the completable
        // finishes.
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    private fun scribePageView(value: ConstantFunction) {
        // The page name comes from the referring context in the content view arguments.
        subscriptionsSignUpScribeDelegate.logPageView(contentViewArgs.referringContext.scribePageName)
    }

    private fun onBackgrounded(value: ConstantFunction) {
        subscriptionsSignUpScribeDelegate.logAction(SubscriptionsSignUpScribeDelegate.ScribeAction.APP_BACKGROUND)
    }

    private fun onBackNavigation(value: BackPressEvent) {
        subscriptionsSignUpScribeDelegate.logAction(SubscriptionsSignUpScribeDelegate.ScribeAction.BACK_NAVIGATION)
    }

    private fun setupTitle() {
        val scribeNudgeData = scribingClickableLinkSpanFactory.getNudgeData()
        // The nudge data is put into the title string at its "{{}}" placeholder, and links are
        // enabled on the view before the text is set.
        val signUpTitle = IconTextFormatter.format(
            arrayOf<Any>(scribeNudgeData),
            context.getString(R.string.subscriptions_sign_up_title),
            "{{}}"
        )
        TextViewUtils2.enableLinks(signUpTextView)
        signUpTextView.text = signUpTitle
    }

    private fun renderProductPrice(skuId: String) {
        // If getProduct returns null, the label is left as it was.
        billingController.getProduct(PRODUCT_CATEGORY, skuId)?.let {
            val labelResource = R.string.subscriptions_subscribe_btn_text_with_price
            setButtonLabel(context.getString(labelResource, it.price))
        }
    }

    private fun setLabelResource(@StringRes resId: Int) {
        setButtonLabel(context.getString(resId))
    }

    private fun setButtonLabel(label: String) {
        purchaseButton.setLabelText(label)
    }

    private fun showInvalidResultDialog() {
        dialogPresenter.obtainFragment(DialogFactory.invalidResult(), fragmentManager)
    }

    private fun showPurchaseDialog() {
        dialogPresenter.obtainFragment(DialogFactory.purchase(), fragmentManager)
    }

    private fun showSuccessDialog() {
        dialogPresenter.obtainFragment(DialogFactory.success(), fragmentManager)
    }

    /**
     * This stream is not added to disposables, so whoever subscribes to it owns that subscription.
     */
    override fun events(): io.reactivex.Observable<SealedEvent2> =
        purchaseButton
            .clicks()
            .map { mapClickToEvent(it) }

    override fun render(state: SubscriptionsSignUpViewState) {
        stateRenderer.update(state)
    }

    private fun mapClickToEvent(unit: UnitValue): SealedEvent2 = SealedEvent2.SignUpButtonClicked

    override fun onEffect(effect: PurchaseResult) {
        when {
            effect is PurchaseResult.InvalidResult -> {
                // A throwable without a message is logged with an empty text.
                val message: String = effect.throwable.message ?: ""
                Logger5.log("SubscriptionsSignUpVD", "Invalid result $message")
                showInvalidResultDialog()
            }
            effect is PurchaseResult.StartPurchase -> {
                subscriptionsSignUpScribeDelegate.logAction(
                    SubscriptionsSignUpScribeDelegate.ScribeAction.SUBSCRIPTIONS_BUTTON
                )
                // The purchase flow needs an Activity, so the root view's context must be one.
                val activity = rootView.context as Activity

                billingController.launchPurchaseFlow(PRODUCT_CATEGORY, effect.id, activity)
            }
            effect is PurchaseResult.StartPremiumSettings -> {
                val viaPurchase = effect.isViaPurchase

                // Navigates only when subscriptions are disabled or the effect came from a
                // purchase; for example, with subscriptions enabled and isViaPurchase false,
                // nothing happens. After navigating, activityFinisher is flushed.
                if (!subscriptionsFeatures.isSubscriptionsEnabled() || viaPurchase) {
                    val entryPoint =
                        if (viaPurchase) SettingsEntryPoint.PURCHASE else SettingsEntryPoint.NONE
                    navigator.navigate(SubscriptionsGlobalSettingsContentViewArgs(entryPoint))
                    activityFinisher.flush()
                }
            }
            effect is PurchaseResult.Closed -> {
                // Closing the purchase flow restarts the billing connection with true.
                billingController.startConnection(true)
            }
        }
    }

    interface SubscriptionsSignUpViewFactory {
        fun create(rootView: View): SubscriptionsSignUpViewDelegate
    }

    companion object {
        /**
         * Every product lookup and purchase launch here uses the Subscriptions category.
         */
        private val PRODUCT_CATEGORY = ProductType.Subscriptions
    }
}
