/*
 * Drives the subscription purchase screen. Views are looked up lazily from the root view. Toolbar
 * navigation clicks, subscribe clicks and scroll position become ToolbarAction intents. render
 * hands each SubscriptionViewState to a watcher built from distinct blocks keyed on purchaseState
 * and productButtonState, then always sets the creator name. One-off ScreenAction effects start
 * billing, restyle the header, show error dialogs, set the price or leave the screen. Construction
 * already reads the benefits container, terms text, subscribe button and toolbar, so the root view
 * must hold those views when the object is built.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.twitter.iap.ui.InAppPurchaseProductButton
import com.twitter.superfollows.SuperFollowSubscriptionContentViewResult
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

class SuperFollowSubscriptionContentView(
    rootView: View,
    val navigator: Navigator<*>,
    private val activityFinisher: ActivityFinisher,
    private val activity: Activity,
    private val billingController: PurchaseManager,
    benefitsViewDelegateFactory: SuperfollowBenefitsBinder.Factory,
) : ViewDelegate<SubscriptionViewState, ToolbarAction, ScreenAction> {

    /**
     * Takes only the root view, so every other constructor dependency has to come from the
     * implementation.
     */
    interface Factory {
        fun create(rootView: View): SuperFollowSubscriptionContentView
    }

    companion object {
        private const val HELP_URL = "https://help.twitter.com/en/using-twitter/super-follows-help"
    }

    private val context: Context = rootView.context
    /**
     * Each view is found on first access through the delegated properties below, not when the
     * object is built.
     */
    private val toolbarLazy = lazy { rootView.findViewById<Toolbar>(R.id.smooth_nav_toolbar_view) }
    private val iconLazy = lazy { rootView.findViewById<ImageView>(R.id.superfollow_product_configuration_icon) }
    private val scrollContainerLazy = lazy { rootView.findViewById<NestedScrollView>(R.id.superfollow_content_scrollview) }
    private val benefitsContainerLazy = lazy { rootView.findViewById<LinearLayout>(R.id.superfollow_benefits_container) }
    private val termsTextLazy = lazy { rootView.findViewById<TypefacesTextView>(R.id.superfollow_terms_text) }
    private val subscribeButtonLazy = lazy { rootView.findViewById<InAppPurchaseProductButton>(R.id.superfollow_product_configuration_cta) }
    private val creatorNameLazy = lazy { rootView.findViewById<TypefacesTextView>(R.id.superfollow_title_header_subtitle) }

    private val toolbar: Toolbar by toolbarLazy
    private val icon: ImageView by iconLazy
    private val scrollContainer: NestedScrollView by scrollContainerLazy
    private val benefitsContainer: LinearLayout by benefitsContainerLazy
    private val termsText: TypefacesTextView by termsTextLazy
    private val subscribeButton: InAppPurchaseProductButton by subscribeButtonLazy
    private val creatorName: TypefacesTextView by creatorNameLazy

    /**
     * Field initializers run in order, so this line looks up benefitsContainer before the init
     * block runs.
     */
    private val benefitsViewDelegate: SuperfollowBenefitsBinder = benefitsViewDelegateFactory.create(benefitsContainer)
    /**
     * Link color comes from the theme resolver and pressed color from a fixed color resource. A
     * click opens the terms-of-service address read from strings.
     */
    private val termsClickSpan: ClickableLinkSpan = run {
        val linkColor = ColorResolver2.resolve(context, ColorRes.linkColor)
        val pressedColor = ContextCompat.getColor(context, ColorIds2.linkPressedColor)
        object : ClickableLinkSpan(linkColor, pressedColor, false) {
            override fun onClick(view: View) {
                AndroidUtils.openUri(context, Uri.parse(context.getString(SuperFollowStrings.termsOfServiceUrl)))
            }
        }
    }

    /**
     * Placed after termsClickSpan so the span exists when bindTermsText uses it; stateWatcher is
     * set up only after this block.
     */
    init {
        bindTermsText()
        subscribeButton.setupButton()
        applyNavigationIconTint(toolbar)
    }

    /**
     * Each read builds a new Observable; for example scrollY 0 maps to false and scrollY 120 maps
     * to true.
     */
    private val scrollChanges: Observable<Boolean>
        get() = scrollContainer.scrollChangeEvents().map { e -> isScrolled(e) }

    private fun isScrolled(e: ViewScrollChangeEvent): Boolean = e.scrollY != 0

    /**
     * Only mirrors the navigation icon, and only when shouldMirrorIcons is true and the toolbar
     * has an icon.
     */
    private fun applyNavigationIconTint(toolbar: Toolbar) {
        val navIcon = toolbar.navigationIcon
        if (ContextUtils.shouldMirrorIcons() && navIcon != null) {
            DrawableUtils.mirror(navIcon, true)
        }
    }

    private val stateWatcher = watch<SubscriptionViewState> {
        distinct(SubscriptionViewState::purchaseState) { renderPurchaseState(this) }
        distinct(SubscriptionViewState::productButtonState) { renderProductButton(this) }
    }

    /**
     * Title falls back to the default error title. With includeHelp, the positive button opens
     * help and the negative button goes back; otherwise one dismiss button goes back. Dismissal
     * also calls goBack.
     */
    private fun showErrorDialog(messageResId: Int, titleResId: Int = SuperFollowStrings.defaultErrorTitle, includeHelp: Boolean = false) {
        AlertBuilder(activity).apply {
            setTitle(context.getString(titleResId))
            setMessage(context.getString(messageResId))
            if (includeHelp) {
                setPositiveButton(context.getString(SuperFollowStrings.helpLabel)) { _, _ -> openHelpPage() }
                setNegativeButton(context.getString(CommonStrings.dismiss)) { _, _ -> onCancelClicked() }
            } else {
                setPositiveButton(context.getString(CommonStrings.dismiss)) { _, _ -> onCloseClicked() }
            }
            setOnDismissListener { onDismissed() }
            create()
            show()
        }
    }

    private fun openHelpPage() {
        AndroidUtils.openUri(activity, Uri.parse(HELP_URL))
    }

    private fun onCancelClicked() {
        navigator.goBack()
    }

    private fun onCloseClicked() {
        navigator.goBack()
    }

    private fun onDismissed() {
        navigator.goBack()
    }

    /**
     * Enables link clicks on the terms view, then passes termsClickSpan and the terms string to
     * IconTextFormatter with {{}} as the marker argument.
     */
    private fun bindTermsText() {
        TextViewUtils2.enableLinkClicks(termsText)
        val spannableText = IconTextFormatter.format(
            arrayOf(termsClickSpan),
            context.getString(SuperFollowStrings.termsText),
            "{{}}"
        )
        termsText.text = spannableText
    }

    /**
     * Merges three sources into one stream: navigation clicks become ToolbarReset, subscribe
     * clicks become ToolbarIdle, and each scroll event becomes ToolbarScrollUpdate with whether
     * the view is scrolled off the top.
     */
    override fun intents(): Observable<ToolbarAction> {
        return Observable.mergeArray(
            ToolbarEvents.navigationClicks(toolbar).map { ToolbarAction.ToolbarReset },
            subscribeButton.clicks().map { ToolbarAction.ToolbarIdle },
            scrollChanges.map { scrolled -> ToolbarAction.ToolbarScrollUpdate(scrolled) }
        )
    }

    override fun render(state: SubscriptionViewState) {
        stateWatcher.update(state)
        creatorName.text = state.creatorUserName
    }

    /**
     * Reading .exhaustive on the result makes this when an expression, so it compiles only while
     * every ScreenAction case has a branch.
     */
    override fun handleEffect(effect: ScreenAction) {
        when (effect) {
            is ScreenAction.StartPurchase -> {
                Logger7.log("TAG", "Purchase Flow Started for ${effect.skuId}")
                // The SKU comes from the effect, and the activity is handed to the billing flow.
                billingController.launchPurchaseFlow(ProductType.SuperFollows, effect.skuId, activity)
            }
            is ScreenAction.UpdateToolbar -> {
                updateHeader(effect.scrollingUp, effect.creatorName)
            }
            is ScreenAction.ResetState -> {
                showErrorDialog(SuperFollowStrings.resetStateMessage, SuperFollowStrings.resetStateTitle)
            }
            is ScreenAction.Refresh -> {
                showErrorDialog(SuperFollowStrings.refreshMessage)
            }
            is ScreenAction.Cancel -> {
                showErrorDialog(SuperFollowStrings.cancelMessage, includeHelp = true)
            }
            is ScreenAction.FinishActivity -> {
                // A completed purchase finishes the activity with a result; otherwise the screen
                // only navigates back.
                if (effect.purchaseCompleted) {
                    activityFinisher.finish(SuperFollowSubscriptionContentViewResult)
                } else {
                    navigator.goBack()
                }
            }
            is ScreenAction.SetSubscriptionPrice -> {
                // Overwrites any label set by renderPurchaseState with the price formatted into
                // the productPrice string.
                subscribeButton.setButtonText(context.getString(SuperFollowStrings.productPrice, effect.price))
            }
        }.exhaustive
    }

    /**
     * When scrolled, the toolbar gets the themed scrolled background, the icon is hidden, and the
     * title and creator name are shown. Otherwise the fixed toolbar color is used, the icon is
     * visible, and title and subtitle are blank. Callers pass effect.scrollingUp here.
     */
    private fun updateHeader(scrolled: Boolean, creatorName: String) {
        val toolbarColor = if (scrolled) {
            ColorResolver2.resolve(context, ColorRes.scrolledToolbarBackground)
        } else {
            ContextCompat.getColor(context, ColorIds2.toolbarBackground)
        }
        toolbar.setBackgroundColor(toolbarColor)
        icon.visibility = if (scrolled) View.GONE else View.VISIBLE
        toolbar.title = if (scrolled) {
            context.getString(CommonStrings.toolbarTitle)
        } else ""
        toolbar.subtitle = if (scrolled) {
            creatorName
        } else ""
    }

    /**
     * LOADING_CATALOG changes nothing. RENDER_BILLING_PRODUCT binds the creator name and image
     * into the benefits section. RENDER_NO_BILLING_PRODUCT shows the try-again label. PURCHASING
     * only logs. Any other state clears the button text.
     */
    private fun renderPurchaseState(state: SubscriptionViewState) {
        when (state.purchaseState) {
            SubscriptionPurchaseState.LOADING_CATALOG -> {
                // no-op
            }
            SubscriptionPurchaseState.RENDER_BILLING_PRODUCT -> {
                benefitsViewDelegate.bindUser(
                    state.creatorUserName,
                    state.creatorImageUrl
                )
            }
            SubscriptionPurchaseState.RENDER_NO_BILLING_PRODUCT -> {
                subscribeButton.setButtonText(context.getString(SuperFollowStrings.subscribeTryAgain))
            }
            SubscriptionPurchaseState.PURCHASING -> {
                Logger7.log("TAG", "Creator id purchasing for: ${state.creatorId} ")
            }
            else -> {
                subscribeButton.setButtonText("")
            }
        }
    }

    /**
     * Forwards the button state unchanged to the subscribe button.
     */
    private fun renderProductButton(state: SubscriptionViewState) {
        subscribeButton.setButtonState(state.productButtonState)
    }
}
