/*
 * Drives the list "more options" action sheet and the block, unblock, report and ranking flows
 * that follow from it, as the view side of an MVI loop. handleEffect turns each effect into a
 * dialog, a navigation, a fragment swap or an in-app message, while user choices flow back out
 * through intents() via effectSubject. buildMoreOptions fills the sheet and moreOptionsItems in
 * lockstep, and onDialogLayoutChanged maps a tapped position back to the intent at the same index.
 * renderState only caches the latest state, which the NoOp effect reads later, so a state must be
 * rendered before that effect arrives.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MoreOptionsPresenter(
    private val dialogPresenter: DialogFragmentHelper,
    private val res: Resources,
    private val navigator: Navigator<*>,
    private val activity: FragmentActivity,
    private val inAppMessageManager: InAppMessageManager,
    detailsIntentIds: IdCreatorPair,
    private val navListener: MenuNavigationListener
) :
    BasePresenter.NoOpDialogListener(),
    MviView<MoreOptionsViewState, MoreOptionsViewIntent, MoreOptionsViewEffect> {
    companion object {
        /**
         * Request code set on the sheet's args and checked on clicks, so callbacks from other
         * dialogs that share this listener are ignored.
         */
        const val MOREOPTIONS_DIALOG = 55
    }

    /**
     * Carries intents from dialog taps and from this presenter itself, such as block choices and
     * ReloadTimeline; as a PublishSubject it reaches only observers already subscribed through
     * intents().
     */
    private val effectSubject = PublishSubject.create<MoreOptionsViewIntent>()
    /**
     * Runs parallel to the items of the current sheet: index i holds the intent for the item at
     * position i. It is cleared and refilled each time the sheet is shown.
     */
    private val moreOptionsItems = ArrayList<MoreOptionsViewIntent>()
    /**
     * Set by renderState; reading it before the first render throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentState: MoreOptionsViewState
    /**
     * Read once at construction; used for cancel logging and for the timeline fragment's arguments
     * and key.
     */
    private val listId = detailsIntentIds.id

    init {
        // Registers this presenter so that dialog clicks reach onDialogLayoutChanged.
        dialogPresenter.setListener(this)
    }


    /**
     * Contains intents triggered from the more options dialogs, merged with more options
     * navigation events.
     */
    override fun intents(): Observable<MoreOptionsViewIntent> {
        // Only ShareSheetOutcome.Completed navigation events pass, and each becomes the
        // MoreOptionsClicked intent, since toMoreOptionsIntent ignores its argument.
        val intent = Observable.merge<MoreOptionsViewIntent>(
            effectSubject,
            navListener.events().filter { isMoreOptionsEvent(it) }.map { toMoreOptionsIntent(it) }
        )
        return intent
    }

    /**
     * Handle clicks in the action sheet dialog
     */
    override fun onDialogLayoutChanged(dialog: Dialog, requestCode: Int, position: Int) {
        // Example: with the sheet Report, Block, Rank latest, position 1 emits Dismiss, while
        // position 3 or -1 emits nothing.
        if (requestCode == MOREOPTIONS_DIALOG && position >= 0 && position < moreOptionsItems.size) {
            effectSubject.onNext(moreOptionsItems[position])
        }
    }

    override fun renderState(state: MoreOptionsViewState) {
        currentState = state
    }

    override fun handleEffect(effect: MoreOptionsViewEffect) {
        when (effect) {
            is MoreOptionsViewEffect.ShowBottomSheet ->
                showMoreOptionsSheet(effect.channel, effect.rankingType)
            is MoreOptionsViewEffect.NoOp -> {
                // If the state has no channel, both the list id and the owner id in the report
                // navigation fall back to 0.
                val c = currentState.channel
                val intent = ActivityResultKey().setReportType("reportlist")
                    .setListId(c?.id ?: 0L)
                    .setListOwnerId(currentState.channel?.creatorId ?: 0L)
                navigator.navigate(intent)
            }
            is MoreOptionsViewEffect.ShowBlockDialog ->
                showBlockDialog(effect.channel)
            is MoreOptionsViewEffect.ShowUnblockDialog ->
                showMuteDialog(effect.channel)
            is MoreOptionsViewEffect.ShowFeedback ->
                inAppMessageManager.show(effect.messageData)
            is MoreOptionsViewEffect.SwitchTimeline -> {
                // Acts only when the fragment tagged for the current rank is a ContentViewFragment
                // whose holder is a TimelineViewHolder with a ResultCallback5 provider; otherwise
                // the switch does nothing.
                val currentRankModeFragment =
                    activity.supportFragmentManager.findFragmentByTag(
                        ChannelDetailsViewDelegate.createTimelineTag(effect.currentRankType)
                    )
                if (currentRankModeFragment is ContentViewFragment) {
                    val currentContentViewHolder = currentRankModeFragment.contentViewHolder()
                    if (currentContentViewHolder is TimelineViewHolder) {
                        val providerProperty = currentContentViewHolder.provider()
                        // Generic type arguments are erased at runtime, so only the raw
                        // ResultCallback5 type is checked before the cast.
                        if (providerProperty is ResultCallback5<*, *>) {
                            (providerProperty as ResultCallback5<Int, Unit>)
                                .onResult(object :
                                        LoggingSubscriber<Int>() {
                                        override fun onNext(result: Int) {
                                            // The emitted Int is not used: each result first swaps
                                            // the timeline fragment, then shows the customize
                                            // message for the new rank.
                                            openRankingFragment(
                                                effect
                                            )
                                            launchCustomizeRank(effect.newRankType)
                                        }
                                    })
                        }
                    }
                }
            }
            is MoreOptionsViewEffect.Scribe ->
                AnalyticsLogger2.log(effect.log)
            is MoreOptionsViewEffect.LogError -> {
                // The throwable is reported first; if it has no localized message,
                // CommonStrings.generic_error is used as the error_message format argument.
                ErrorReporter3.report(effect.throwable)
                val messageData = SystemInAppMessageData(
                    res.getString(
                        R.string.error_message, effect.throwable.localizedMessage
                            ?: CommonStrings.generic_error
                    ),
                    MessagePresenter.Timeout.Medium, "channel_error", 31
                )
                inAppMessageManager.show(messageData)
            }
        }.exhaustive
    }

    private fun showBlockDialog(channel: TwitterList) {
        // Without an owner username, no dialog is shown.
        val dialogUserName = channel.owner?.username ?: return
        ConfirmationDialogs2.showDialogWithCallback(
            activity, dialogUserName, -1, activity.supportFragmentManager,
            DialogLayoutListener { dialog, _, position ->
                if (position == DialogInterface.BUTTON_POSITIVE) {
                    // Confirming emits a block request, and any other button only logs the cancel
                    // event; the dialog is dismissed either way when present.
                    effectSubject.onNext(MoreOptionsViewIntent.BlockOperation(true))
                } else {
                    ListScribeHelper.log(SpheresEventNames.detailBlockCancel, listId)
                }
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Same flow as showBlockDialog, but confirming emits BlockOperation(false) and cancelling logs
     * the unblock cancel event.
     */
    private fun showMuteDialog(channel: TwitterList) {
        val dialogUserName = channel.owner?.username ?: return
        ConfirmationDialogs2.showRetryDialogWithCallback(
            activity, dialogUserName, -1, activity.supportFragmentManager,
            DialogLayoutListener { dialog, _, position ->
                if (position == DialogInterface.BUTTON_POSITIVE) {
                    effectSubject.onNext(MoreOptionsViewIntent.BlockOperation(false))
                } else {
                    ListScribeHelper.log(SpheresEventNames.detailUnblockCancel, listId)
                }
                if (dialog != null) {
                    dialog.dismiss()
                }
            })
    }

    // build up the more options action sheet (given different ownership and rank mode)
    private fun showMoreOptionsSheet(
        channel: TwitterList,
        currentRankMode: TimelineOrder
    ) {
        // Reset so that indexes line up with the rebuilt sheet, starting at position 0.
        moreOptionsItems.clear()
        val args =
            BaseArgs.Builder(MOREOPTIONS_DIALOG)
                .setOptions(
                    buildMoreOptions(channel, currentRankMode).build()
                )
                .build()
        dialogPresenter.show(args)
    }

    private fun buildMoreOptions(channel: TwitterList, currentRankMode: TimelineOrder):
        ShareOptions.Builder {
        // Example: a list the user doesn't own whose owner fails isFlag4, with ranking enabled in
        // Perspectival mode and muting enabled, yields Report, Block, Rank latest and Mute at
        // positions 0 to 3, mapped to Refresh, Dismiss, Ranking(ReverseChronological) and
        // MutePress. An owned list with the same flags yields only Rank latest and Mute.
        val builder = ShareOptions.Builder()
        if (!channel.isOwnedByCurrentUser) {
            // Report list item
            val actionSheetItem =
                ActionSheetItem2(
                    ColorAttrs.reportIcon, ActionTypes.Report.actionId,
                    res.getString(R.string.report_list)
                )
            builder.addItem(actionSheetItem)
            // Each addItem is paired with one moreOptionsItems entry, and keeping the pairs
            // together and in order is what lets tap positions resolve. The report item maps to
            // Refresh.
            moreOptionsItems.add(MoreOptionsViewIntent.Refresh)

            // The owner's friendship value, or 0 without an owner, decides through
            // FlagUtils.isFlag4 whether the sheet offers unblock (mapped to Clear) or block
            // (mapped to Dismiss).
            val isBlocking = FlagUtils.isFlag4(channel.owner?.friendship ?: 0)
            if (isBlocking) {
                val actionSheetItemUnblock =
                    ActionSheetItem2(
                        ColorAttrs.blockIcon,
                        ActionTypes.Unblock.actionId,
                        String.format(
                            Sentinel2.currentLocale(),
                            res.getString(R.string.unblock_user),
                            channel.owner?.username
                        ),
                        res.getString(
                            R.string.unblock_subtitle
                        )
                    )
                builder.addItem(actionSheetItemUnblock)
                moreOptionsItems.add(MoreOptionsViewIntent.Clear)
            } else {
                val blockMemberSubtitle =
                    res.getString(R.string.list_block_name_subtitle)
                val actionSheetItemBlock =
                    ActionSheetItem2(
                        ColorAttrs.blockIcon,
                        ActionTypes.Block.actionId,
                        String.format(
                            Sentinel2.currentLocale(),
                            res.getString(R.string.block_user),
                            channel.owner?.username
                        ),
                        String.format(Sentinel2.currentLocale(), blockMemberSubtitle, channel.owner?.username)
                    )
                builder.addItem(actionSheetItemBlock)
                moreOptionsItems.add(MoreOptionsViewIntent.Dismiss)
            }
        }
        if (PinnedListsConfig.isEnabled()) {
            // Offers the opposite rank mode: Perspectival offers ReverseChronological, and any
            // other mode offers Perspectival.
            if (currentRankMode == TimelineOrder.Perspectival) {
                val actionSheetItemRankBreakingTop =
                    ActionSheetItem2(
                        ColorAttrs.rankingIcon, ActionTypes.RankLatest.actionId,
                        res.getString(R.string.list_ranking_latest_title),
                        res.getString(R.string.ranking_latest_subtitle)
                    )
                builder.addItem(actionSheetItemRankBreakingTop)
                moreOptionsItems.add(
                    MoreOptionsViewIntent.Ranking(
                        channel, TimelineOrder.ReverseChronological
                    )
                )
            } else {
                val actionSheetItemRankTop =
                    ActionSheetItem2(
                        ColorAttrs.rankingIcon, ActionTypes.RankTop.actionId,
                        res.getString(R.string.list_ranking_top_title),
                        res.getString(R.string.ranking_top_subtitle)
                    )
                builder.addItem(actionSheetItemRankTop)
                moreOptionsItems.add(
                    MoreOptionsViewIntent.Ranking(
                        channel, TimelineOrder.Perspectival
                    )
                )
            }
        }
        if (HomeTimelineSettings.isMutingEnabled()) {
            val actionSheetItemMute: ActionSheetItem2
            if (channel.isMuted) {
                actionSheetItemMute =
                    ActionSheetItem2(
                        ColorAttrs.unmuteIcon, ActionTypes.Unmute.actionId,
                        res.getString(R.string.channel_unmute_title),
                        res.getString(R.string.channel_unmute_subtitle)
                    )
            } else {
                actionSheetItemMute =
                    ActionSheetItem2(
                        ColorAttrs.muteIcon, ActionTypes.Mute.actionId,
                        res.getString(R.string.channel_mute_title),
                        res.getString(R.string.channel_mute_subtitle)
                    )
            }
            builder.addItem(actionSheetItemMute)
            // Mute and unmute both emit MutePress(channel); channel.isMuted only picks the icon
            // and text.
            moreOptionsItems.add(MoreOptionsViewIntent.MutePress(channel))
        }
        return builder
    }

    private fun openRankingFragment(effect: MoreOptionsViewEffect.SwitchTimeline) {
        val fm = activity.supportFragmentManager
        val existingRankingFragment =
            fm.findFragmentByTag(ChannelDetailsViewDelegate.createTimelineTag(effect.currentRankType))
        val newFragment = ChannelTimelineFragment()
        val bundle = Bundle()
        bundle.putString(
            "bundle_rank_mode",
            effect.newRankType.name
        )
        bundle.putString(
            "bundle_list_id",
            listId.toString()
        )
        // The list key joins the list id and the rank name; for example, list 42 in
        // ReverseChronological gives "42ReverseChronological".
        newFragment.setFragmentArgs(
            ChannelsDetailsArgs.Options.Builder(bundle)
                .setListKey(listId.toString() + effect.newRankType.name)
                .build()
        )

        val transaction = activity.supportFragmentManager.beginTransaction()
        // The fragment for the old rank is removed and the container is replaced by one tagged
        // with the new rank, so the next switch finds it by that tag.
        if (existingRankingFragment != null) {
            transaction.remove(existingRankingFragment)
        }
        transaction.replace(
            R.id.fragment_container, newFragment, ChannelDetailsViewDelegate.createTimelineTag(effect.newRankType)
        )
        // commitNow applies the transaction synchronously, so the new fragment is attached before
        // ReloadTimeline is emitted.
        transaction.commitNow()

        effectSubject.onNext(MoreOptionsViewIntent.ReloadTimeline(effect.newRankType))
    }

    private fun launchCustomizeRank(rankMode: TimelineOrder) {
        // The text and impression value start as the reverse-chronological pair and change to the
        // perspectival pair only for Perspectival.
        var stringId = R.string.customize_reverse_chronological
        var impressionLog = 37
        if (rankMode == TimelineOrder.Perspectival) {
            stringId = R.string.customize_perspectival
            impressionLog = 38
        }
        // Goes through the ShowFeedback branch, so the message is shown by inAppMessageManager.
        handleEffect(
            MoreOptionsViewEffect.ShowFeedback(
                SystemInAppMessageData(
                    stringId, MessagePresenter.Timeout.Short, "customize", impressionLog
                )
            )
        )
    }

    private fun isMoreOptionsEvent(it: ComposerEvent): Boolean {
        return it is ComposerEvent.ShareSheetOutcome.Completed
    }

    private fun toMoreOptionsIntent(it: ComposerEvent): MoreOptionsClicked {
        return MoreOptionsClicked
    }

}
