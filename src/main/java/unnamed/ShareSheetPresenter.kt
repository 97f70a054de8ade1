/*
 * Shows a share sheet dialog, turns the user's choices into a stream of MenuIntent values, and
 * carries out ExternalEffect values. The presenter registers itself as a dialog listener when it
 * is constructed. It shows the dialog when a NoOp effect arrives and pushes a ShareClicked intent
 * into shareSubject when the share dialog reports a selection. intents() merges those clicks with
 * Cancelled intents from the menu navigation listener. Effects open the tweet composer, a DM
 * compose screen or the share chooser, send analytics, or show errors as an in-app message.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import io.reactivex.Observable

class ShareSheetPresenter(
        private val dialogPresenter: DialogFragmentHelper,
        private val resources: Resources,
        private val activity: Activity,
        private val navigator: Navigator<*>,
        private val dmIntents: IntentFactory2,
        private val inAppMessageManager: DataViewFactory,
        private val menuNavigationListener: MenuNavigationListener,
        private val sheetConfig: SheetConfig,
        private val shareChooserOpener: ShareChooserOpener,
        private val sharedItem: ShareableItem
) : DialogListenerSet.NoOpDialogListener(), ViewDelegate<ShareViewState, MenuIntent, ExternalEffect> {

    /**
     * This subject keeps no replay, so any selection made before a subscriber attaches to
     * intents() is lost.
     */
    private val shareSubject = PublishSubject.create<MenuIntent>()

    init {
        // Because registration happens in init, onDialogLayoutChanged can be called as soon as
        // construction ends, even before intents() is subscribed.
        dialogPresenter.addDialogListener(this)
    }

    private fun createShareOptions(): ShareOptions.Builder {
        return ShareOptions.Builder()
                .addItem(ActionSheetItem2(ActionStringIds.tweet, ShareTarget.Tweet.id, resources.getString(R.string.tweet_this)))
                .addItem(ActionSheetItem2(ActionStringIds.directMessage, ShareTarget.DM.id, resources.getString(R.string.send_via_dm)))
                .addItem(ActionSheetItem2(ActionStringIds.shareVia, ShareTarget.External.id, resources.getString(R.string.share_via)))
    }

    private fun showShareDialog() {
        dialogPresenter.showDialog(BaseArgs.Builder(SHARE_SHEET_DIALOG_ID)
                .setShareOptions(createShareOptions().build()).build())
    }

    override fun intents(): Observable<MenuIntent> {
        val menuIntents = Observable.merge(
                shareSubject,
                menuNavigationListener.menuIntents().filter { isShareIntent(it) }.map { toShareEvent(it) })
        return menuIntents;
    }

    private fun isShareIntent(menuIntent: MenuIntent): Boolean = menuIntent is MenuIntent.ShareSheetOutcome.Cancelled

    /**
     * Ignores its argument and always returns the Cancelled object; the filter before it only lets
     * Cancelled values through anyway.
     */
    private fun toShareEvent(it: MenuIntent): MenuIntent.ShareSheetOutcome.Cancelled = MenuIntent.ShareSheetOutcome.Cancelled

    override fun render(state: ShareViewState) {
    }

    override fun onDialogLayoutChanged(dialog: Dialog, dialogId: Int, selectedIndex: Int) {
        // Callbacks from other dialogs and indexes outside ShareTarget.values() are ignored.
        // selectedIndex is used as a position in that array, so index 1 selects the second
        // declared target.
        if (dialogId != SHARE_SHEET_DIALOG_ID ||
                selectedIndex < 0 || selectedIndex >= ShareTarget.values().size) {
            return
        }
        val target = ShareTarget.values()[selectedIndex]
        shareSubject.onNext(MenuIntent.ShareClicked(target))
    }

    override fun handleEffect(effect: ExternalEffect) {
        when (effect) {
            is ExternalEffect.NoOp -> {
                showShareDialog()
            }
            is ExternalEffect.ShareVia -> {
                // The text is computed once and shared by the Tweet and DM branches; the External
                // branch passes the whole sharedItem instead.
                val shareContent = sharedItem.getShareContent(activity.resources).text
                when (effect.target) {
                    ShareTarget.Tweet -> {
                        val args = ComposerActivityArgs().setText(shareContent, null).setSavePrefilledContents(false)
                        navigator.navigateTo(args)
                    }
                    ShareTarget.DM -> {
                        val args = DmComposeArgs.Builder()
                                .setText(shareContent)
                                .setFromShareSheet(true)
                                .setAutoFocusText(true)
                                .buildObject()
                        activity.startActivity(dmIntents.createIntentForUserArgs(activity, args))
                    }
                    ShareTarget.External -> {
                        shareChooserOpener.openShareChooser(activity, sharedItem, EventNamespace.EMPTY)
                    }
                }.exhaustive
            }
            is ExternalEffect.Scribe -> Analytics.scribe(effect.log)
            is ExternalEffect.LogError -> {
                ErrorReporter.report(effect.throwable)
                // If the throwable has no message, the generic unknown-error string is used before
                // it is formatted into the error-adding-media message.
                val errorMessage = effect.throwable.localizedMessage
                    ?: resources.getString(R.string.error_unknown)
                val errorString = resources.getString(R.string.error_adding_media, errorMessage)
                inAppMessageManager.createRenderer(SystemInAppMessageData(
                        errorString, MessagePresenter.Timeout.Medium, sheetConfig.messageTag(), 31))
            }
        }.exhaustive
    }

    companion object {
        private const val SHARE_SHEET_DIALOG_ID = 56
    }
}
