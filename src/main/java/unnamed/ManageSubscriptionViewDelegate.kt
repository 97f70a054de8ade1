/*
 * Drives the manage-subscription screen. render feeds each state to a StateWatcher, which shows
 * the section for the payment source and toggles the loading view. Taps on the manage and cancel
 * buttons are logged, mapped to LoadState3 values and pushed into one PublishSubject that intents
 * returns. handleEffect either reports a revocation, opens the Play Store subscription page or
 * shows the payment-source error dialog, whose confirm button flushes the result sink. Lifecycle
 * events are logged as impressions until releaseCompletable completes and disposes that
 * subscription.
 */
package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentManager
import com.twitter.navigation.subscriptions.ReferringPage
import com.twitter.ui.components.button.legacy.TwitterButton
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ManageSubscriptionViewDelegate(
    private val rootView: View,
    private val navigator: Navigator<*>,
    private val activityFinisher: ResultSink,
    private val fragmentManager: FragmentManager,
    private val dialogPresenter: FragmentProvider18,
    private val releaseCompletable: CompletableAction,
    private val viewLifecycle: ViewLifecycle2,
    private val scribeDelegate: ScribeDelegate,
    private val subscriptionSettingsRedirector: SubscriptionRevokeListener
) : ViewDelegate<ManageSubscriptionState, LoadState3, StoreAction> {

    private val loadingView: View = rootView.findViewById(R.id.manage_subscriptions_loading)
    private val earlybirdView: View = rootView.findViewById(R.id.manage_subscriptions_earlybird)
    private val googlePlayView: View = rootView.findViewById(R.id.manage_subscriptions_google_play)
    private val thirdPartyView: View = rootView.findViewById(R.id.manage_subscriptions_third_party)

    private val manageSubscriptionIntents: PublishSubject<LoadState3> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Every lifecycle event, of any kind, logs an impression; onLifecycleEvent ignores the
        // event value.
        disposables.add(viewLifecycle.lifecycleEvents().subscribe(this::onLifecycleEvent))

        // On release this ends the lifecycle subscription, the only one added to the container.
        releaseCompletable.onCompleteRun {
            disposables.dispose()
        }
    }

    private val stateRenderer: StateWatcher<ManageSubscriptionState> = buildStateWatcher {
        // Runs when paymentSource changes. This block only sets sections to VISIBLE; it never
        // hides the others.
        watch(ManageSubscriptionState::paymentSource) {
            when (paymentSource) {
                PaymentProvider.AppleAppStore,
                    PaymentProvider.Stripe -> {
                    thirdPartyView.visibility = View.VISIBLE
                    val descriptionString = if (paymentSource == PaymentProvider.AppleAppStore) {
                        R.string.third_party_description_app_store
                    } else {
                        R.string.third_party_description_stripe
                    }
                    val description: TypefacesTextView = rootView.findViewById<TypefacesTextView>(R.id.manage_subscriptions_third_party_description)
                    description.setText(descriptionString)
                }
                PaymentProvider.GooglePlay -> {
                    googlePlayView.visibility = View.VISIBLE
                    // A tap is logged, mapped to Idle and pushed into the subject that intents()
                    // exposes.
                    rootView.findViewById<TwitterButton>(R.id.manage_subscription_button)
                        .clicks()
                        .doOnEach { scribeDelegate.logTap() }
                        .map { LoadState3.Idle }
                        .subscribe(manageSubscriptionIntents)
                }
                PaymentProvider.TPay -> {
                    earlybirdView.visibility = View.VISIBLE
                    // Mapped to Ready rather than Idle, so the store can tell the cancel tap from
                    // the manage tap.
                    rootView.findViewById<TwitterButton>(R.id.cancel_subscription)
                        .clicks()
                        .doOnEach { scribeDelegate.logTap() }
                        .map { LoadState3.Ready }
                        .subscribe(manageSubscriptionIntents)
                }
                // An unknown source shows the loading view and goes straight to the error dialog.
                PaymentProvider.Unknown -> {
                    loadingView.visibility = View.VISIBLE
                    showCancelDialog()
                }
                // A null source leaves every section as it is.
                null -> Unit
            }
        }

        // Shares loadingView with the Unknown branch, so a later loading value of false hides it
        // again.
        watch(ManageSubscriptionState::loading) {
            loadingView.visibility = if (loading) View.VISIBLE
            else View.GONE
        }
    }

    private fun onLifecycleEvent(event: ConstantFunction) {
        scribeDelegate.logImpression()
    }

    private fun openPlayStoreSubscription(sku: String) {
        // With sku "abc" the URI gets sku=abc and the app's package name as query parameters; an
        // empty sku yields the bare subscriptions page without either one.
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon().also {
            if (sku.isNotEmpty()) {
                it.appendQueryParameter("sku", sku)
                it.appendQueryParameter("package", rootView.context.packageName)
            }
        }.build()
        AndroidUtils.openUri(rootView.context, uri)
    }

    private fun showCancelDialog() {
        // Only the positive button is given a listener here.
        dialogPresenter.obtainFragment(PaymentSourceErrors.paymentSourceError, fragmentManager)
            .setPositiveButtonListener { dialog, which -> onCancelConfirmed(dialog, which) }
    }

    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        // Ignores dialog and which; confirming always flushes the result sink.
        activityFinisher.flush()
    }

    override fun intents(): Observable<LoadState3> = manageSubscriptionIntents

    /**
     * ContinueAction reports a revocation from the manage page, OpenGooglePlay opens the store
     * with the effect's sku, and BackAction reuses the error dialog.
     */
    override fun handleEffect(effect: StoreAction) {
        when (effect) {
            is StoreAction.ContinueAction -> subscriptionSettingsRedirector.onRevoked(SubscriptionRevokeListener.RevokeReason.SubscriptionRevoked, ReferringPage.ManageSubscription)
            is StoreAction.OpenGooglePlay -> openPlayStoreSubscription(effect.sku)
            is StoreAction.BackAction -> showCancelDialog()
        }
    }

    override fun render(state: ManageSubscriptionState) {
        stateRenderer.update(state)
    }

    interface Factory {
        fun create(rootView: View): ManageSubscriptionViewDelegate
    }

    private companion object
}
