/*
 * Drives the NFT gallery screen from a state stream and reports button clicks back as screen
 * events. render forwards each SpaceAction to a StateStore, whose render block shows the tabbed
 * pager, the empty state or the progress view. uiEvents merges three click streams. handleEffect
 * turns each WalletSettingsAction into a navigation call. The pager adapter, tab mediator and tab
 * listener are wired on each ReportAction state, not at construction.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.twitter.nft.subsystem.api.args.NFTWalletConnectContentViewArgs
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

class NftGalleryViewDelegate constructor(
    rootView: View,
    private val adapter: NftPagerAdapter,
    private val userIdentifier: UserIdentifier,
    private val nftNavigator: Web3WalletActions,
    private val navigator: Navigator<*>,
) : ViewDelegate<SpaceAction, ScreenEvent2, WalletSettingsAction> {

    private val context: Context = rootView.context
    private val cancelButton: TypefacesTextView = rootView.findViewById(R.id.nft_gallery_cancel)
    private val settingsButton: ImageView = rootView.findViewById(R.id.nft_gallery_setting)
    private val tabLayout: TabLayout = rootView.findViewById(R.id.nft_tab_layout)
    private val viewPager: ViewPager2 = rootView.findViewById(R.id.nft_view_pager)
    private val tabsGroup: Group = rootView.findViewById(R.id.nft_group_tabs)
    private val emptyGroup: Group = rootView.findViewById(R.id.nft_group_empty)
    private val progressView: View = rootView.findViewById(R.id.nft_gallery_progress)
    private val emptyConnectView: View = rootView.findViewById(R.id.nft_gallery_empty_connect)
    /**
     * The mediator looks up titles by page position, so index 0 labels the first page; the adapter
     * must not expose more pages than there are titles.
     */
    private val tabTitles: Array<String> = arrayOf(
        context.getString(R.string.nft_recent),
        context.getString(R.string.nft_all)
    )
    /**
     * Kept so a later showTabs call can detach the old mediator before attaching a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Shared instance, so the remove-then-add in showTabs leaves exactly one registration.
     */
    private val tabSelectionListener = TabSelectionListener()

    override fun handleEffect(effect: WalletSettingsAction) {
        // Opening the wallet dialog passes the effect's wallet on to the wallet actions; the other
        // effects dismiss or navigate through the navigator.
        when (effect) {
            is WalletSettingsAction.OpenWalletSettingDialog -> nftNavigator.connect(
                context,
                navigator,
                effect.web3Wallet
            )
            is WalletSettingsAction.Dismiss -> navigator.dismiss()
            is WalletSettingsAction.Acknowledge -> navigator.navigate(NFTWalletConnectContentViewArgs)
        }
    }

    override fun render(state: SpaceAction) {
        stateObservable.update(state)
    }

    /**
     * Settings clicks become RefreshEvent, cancel clicks ResetEvent, and empty-state connect
     * clicks DismissEvent, interleaved in one stream.
     */
    override fun uiEvents(): Observable<ScreenEvent2> = Observable.mergeArray(
        settingsButton.clicks().map { ScreenEvent2.RefreshEvent },
        cancelButton.clicks().map { ScreenEvent2.ResetEvent },
        emptyConnectView.clicks().map { ScreenEvent2.DismissEvent },
    )

    private val stateObservable: StateStore<SpaceAction> = build {
        render {
            // ConfirmAction only shows the progress view and leaves the tab and empty groups as
            // they were.
            when (this) {
                is SpaceAction.ReportAction -> showTabs()
                is SpaceAction.DismissAction -> showEmptyState()
                is SpaceAction.ConfirmAction -> progressView.visibility = View.VISIBLE
            }
        }
    }

    private fun showTabs() {
        progressView.visibility = View.GONE
        tabsGroup.visibility = View.VISIBLE
        emptyGroup.visibility = View.GONE
        viewPager.apply {
            adapter = this@NftGalleryViewDelegate.adapter
            setPageTransformer(
                MarginPageTransformer(
                    context.resources.getDimensionPixelSize(R.dimen.margin_small)
                )
            )
        }
        // Without this, each repeated ReportAction would leave another mediator attached to the
        // same pager and tab layout.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position].lowercase(LocaleUtils.getLocale())
        }.also { it.attach() }
        // Removing first stops the listener being added twice when showTabs runs again.
        tabLayout.removeOnTabSelectedListener(tabSelectionListener)
        tabLayout.addOnTabSelectedListener(tabSelectionListener)
    }

    private fun showEmptyState() {
        tabsGroup.visibility = View.GONE
        progressView.visibility = View.GONE
        emptyGroup.visibility = View.VISIBLE
    }

    interface Factory {
        fun create(rootView: View): NftGalleryViewDelegate
    }
}
