/*
 * Bottom sheet dialog that shows a linked web3 wallet's shortened address, its nickname and a
 * matching provider logo, with add, unlink and close actions. All setup happens in init, which
 * logs the shown event, inflates the layout and wires the buttons. Unlink runs the repository
 * delete through an Rx subscription held in disposables. On success the dialog is dismissed, the
 * host activity finished and the wallet connect screen opened; a failure is only logged. Detaching
 * from the window clears and disposes those subscriptions.
 */
package unnamed

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.twitter.nft.subsystem.api.args.NFTGalleryContentViewArgs
import com.twitter.nft.subsystem.api.args.NFTWalletConnectContentViewArgs
import com.twitter.nft.subsystem.model.Network
import com.twitter.nft.subsystem.model.Web3Wallet
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.disposables.CompositeDisposable

internal class NftWalletInfoDialog(
    context: Context,
    navigator: Navigator<*>,
    nftRepository: WalletRepository,
    web3Wallet: Web3Wallet
) : BaseDialog(context, R.style.Theme_Twitter_PreviewBottomSheetDialog) {

    private val disposables = CompositeDisposable()
    private val contentView: View = layoutInflater.inflate(R.layout.nft_wallet_info_dialog, null, false)

    private fun openWalletFromClipboard(context: Context, navigator: Navigator<*>, view: View) {
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        var clipboardText = clipboard?.primaryClip?.getItemAt(0)?.text
        // With no clip or no text the value is null and toString gives "null", so nothing happens;
        // only text starting with 0x opens the gallery, for an Ethereum wallet built from that
        // text.
        if (clipboardText.toString().startsWith("0x")) {
            navigator.navigate(NFTGalleryContentViewArgs(Web3Wallet("debug", clipboardText.toString(), Network.Ethereum), true))
        }
    }

    private fun deleteWallet(nftRepository: WalletRepository, web3Wallet: Web3Wallet, context: Context, navigator: Navigator<*>, view: View) {
        Analytics.log(WalletEvent.UnlinkClicked)
        disposables.add(
            nftRepository.deleteWallet(web3Wallet.address).subscribe(
                { address -> onWalletDeleted(context, navigator, address) },
                { throwable -> onDeleteError(throwable) }
            )
        )
    }

    private fun onCloseClicked(view: View) {
        Analytics.log(WalletEvent.CloseClicked)
        dismiss()
    }

    private fun onWalletDeleted(context: Context, navigator: Navigator<*>, address: String) {
        AppLog.debug("NFT_TAG", "deleteWallet::success")
        dismiss()
        // Finishing applies only when the dialog was created with an Activity context; the
        // navigation runs either way.
        if (context is Activity) {
            context.finish()
        }
        navigator.navigate(NFTWalletConnectContentViewArgs)
    }

    private fun onDeleteError(throwable: Throwable) {
        AppLog.error("NFT_TAG", "deleteWallet::error")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Any disposable added to this container after dispose is disposed at once, so a delete
        // started after detach never delivers its result.
        disposables.clear()
        disposables.dispose()
    }

    init {
        Analytics.log(WalletEvent.DialogShown)
        setContentView(contentView)
        setExpanded(true)
        findViewById<View>(R.id.addActionButton)?.setOnClickListener { view ->
            run {
                openWalletFromClipboard(context, navigator, view)
            }
        }
        findViewById<View>(R.id.unlinkActionButton)?.setOnClickListener { view ->
            run {
                deleteWallet(
                    nftRepository = nftRepository,
                    web3Wallet = web3Wallet,
                    context = context,
                    navigator = navigator,
                    view = view
                )
            }
        }

        findViewById<TypefacesTextView>(R.id.address)?.text = WalletAddressFormatter.shorten(web3Wallet.address)
        findViewById<TypefacesTextView>(R.id.nickname)?.text = web3Wallet.nickname

        web3Wallet.nickname?.let {
            // Picks the logo of the first supported wallet whose provider display name contains
            // the nickname, ignoring case; for example, a nickname abc matches a name xAbcx. With
            // no nickname or no match the logo stays as the layout sets it.
            val compatibleWallets = SupportedWallets.all()
                .filter { wallet ->
                    wallet.provider.displayName
                        .lowercase()
                        .contains(it.lowercase())
                }
            if (compatibleWallets.isNotEmpty()) {
                findViewById<ImageView>(R.id.logo)?.setImageResource(compatibleWallets[0].drawable)
            }
        }

        findViewById<TypefacesTextView>(R.id.closeActionButton)?.setOnClickListener { view ->
            run {
                onCloseClicked(view)
            }
        }
    }
}
