/*
 * Drives an article nudge sheet, switching a view holder between expanded, condensed and "read"
 * label sets as the user taps. The constructor builds every label from NudgeArgs up front and
 * registers with the saved-state handler. It then styles the sheet and picks a starting state by
 * dialogNudgeStyle: style 1 uses a global preference flag, and style 2 follows the repository's
 * visited stream. Click streams and the visited stream share one CompositeDisposable, which is
 * disposed when releaseCompletable completes. A single BottomSheetState object is read and changed
 * by init, the click handlers and restoreState, and getState returns it.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View

open class ArticleNudgePresenter(res: Resources,
                                                viewLifecycle: ViewLifecycle2,
                                                dialogNavigationDelegate: PlayerControls2,
                                                tweetEngagementActionSheetViewOptions: NudgeArgs,
                                                actionSheetViewHolder: ArticleNudgeViewHolder,
                                                args: NudgeArgs,
                                                uriNavigator: TweetDetailSource,
                                                releaseCompletable: CompletableAction,
                                                twPreferences: Preferences,
                                                savedStateHandler: StateNotifier,
                                                analyticsHelper: NudgeAnalyticsHelper,
                                                thankYouMessage: ThankYouMessageHelper,
                                                visitedSoftInterventionNudgeRepository: SoftInterventionNudgeRepository) : BaseActionSheetPresenter(
    viewLifecycle, dialogNavigationDelegate, tweetEngagementActionSheetViewOptions.getLayoutOptions(), actionSheetViewHolder), StatefulPresenter<BottomSheetState> {
    private val resources: Resources
    val arguments: NudgeArgs
    private val softInterventionNudgeRepository: SoftInterventionNudgeRepository
    /**
     * Replaced as a whole by restoreState; otherwise only its sheetState field is changed in
     * place.
     */
    private var state: BottomSheetState
    private val dialogNavigationDelegate: PlayerControls2
    private val actionSheetViewHolder: ArticleNudgeViewHolder
    private val analyticsHelper: NudgeAnalyticsHelper
    private val expandedSubtitle: String
    private val condensedText: String
    private val expandedTitle: CharSequence
    private val thankYouMessage: ThankYouMessageHelper
    private val uriNavigator: TweetDetailSource
    private val readExpandedSubtitle: String
    private val readCondensedText: String
    private val readExpandedTitle: CharSequence
    private val disposables: CompositeDisposable
    private val nudgeType: Int
    private val scribeDetails: EventComponentPrefix

    /**
     * For nudge style 1
     *
     * Show the expanded state the first time an article nudge is ever shown
     * Only show the condensed state on subsequent nudges
     */
    init {
        resources = res
        arguments = args
        softInterventionNudgeRepository = visitedSoftInterventionNudgeRepository
        state = BottomSheetState()
        this.dialogNavigationDelegate = dialogNavigationDelegate
        this.actionSheetViewHolder = actionSheetViewHolder
        this.analyticsHelper = analyticsHelper
        // A missing heading or condensed label becomes an empty string, so the view holder never
        // receives null text.
        expandedSubtitle = args.expandedNudgeHeadingTitle ?: ""
        disposables = CompositeDisposable()
        // buildText returns an empty title when the label resource is 0 and reads the content
        // view's context, so it needs getContentView() to work during construction.
        expandedTitle = buildText(args.expandedNudgeLabel, args.nudgeLearnMoreUrl)
        condensedText = args.condensedNudgeLabel ?: ""
        readExpandedTitle = buildText(args.thankYouExpandedNudgeLabel, args.nudgeLearnMoreUrl)
        readExpandedSubtitle = args.thankYouExpandedNudgeHeadingTitle ?: ""
        readCondensedText = args.thankYouCondensedNudgeLabel ?: ""
        this.thankYouMessage = thankYouMessage
        // This drawable resource id is the icon for both headings and for the thank-you message.
        nudgeType = args.customExpandedNudgeIconDrawableRes
        scribeDetails = args.nudgeEventPrefix
        // A tweet without an id leaves tweetId null, and style 2 then sets up nothing.
        val tweetId = args.tweet?.getId()
        this.uriNavigator = uriNavigator
        // Gives the handler this presenter, whose getState and restoreState implement
        // StatefulPresenter.
        savedStateHandler.subscribeAll(this)
        val nudgeArticle: Article? = args.nudgeArticle
        // Without an article the sheet gets no icons, labels, click subscriptions or release hook.
        if (nudgeArticle != null) {
            val dialogNudgeStyle = args.dialogNudgeStyle
            actionSheetViewHolder.setExpandedHeadingIcon(
                nudgeType, args.customExpandedNudgeIconColorStateList)
            actionSheetViewHolder.setCondensedIcon(
                nudgeType, args.customExpandedNudgeIconColorStateList)
            actionSheetViewHolder.setContainerBackground(args.customExpandedNudgeBackgroundDrawableRes)

            // Styles other than 1 and 2 set no initial labels but still get the click
            // subscriptions below.
            when (dialogNudgeStyle) {
                1 -> {
                    // This flag is shared by all tweets, so only the first article nudge ever
                    // shown starts expanded; apply() writes the flag back asynchronously.
                    val hasDisplayedArticleNudgeBefore: kotlin.Boolean = twPreferences
                        .getBoolean("pref_has_displayed_article_nudge_before", false)
                    // Compared by identity against NOT_SHOWN, using whatever sheetState the
                    // current state object holds at this point.
                    val hasDisplayedNudgeForTweetBefore = state.sheetState !== BottomSheetState.SheetState.NOT_SHOWN
                    if (!hasDisplayedArticleNudgeBefore) {
                        state.sheetState = BottomSheetState.SheetState.EXPANDED
                        actionSheetViewHolder.setExpandedLabels(expandedTitle, expandedSubtitle, false)
                        twPreferences.edit()
                            .putBoolean("pref_has_displayed_article_nudge_before", true)
                            .apply()
                    } else if (!hasDisplayedNudgeForTweetBefore) {
                        // The nudge has been seen somewhere before but not in this sheet, so it
                        // starts condensed; when both flags are set, no label is set and the state
                        // stays as it is.
                        state.sheetState = BottomSheetState.SheetState.CONDENSED
                        actionSheetViewHolder.setCondensedLabel(condensedText, false)
                    }
                    actionSheetViewHolder.bindArticle(nudgeArticle)
                    actionSheetViewHolder.setCondensedClickable(true)
                    analyticsHelper.reportImpression(nudgeArticle, scribeDetails)
                }
                2 -> {
                    // Style 2 needs the tweet id to look up the visited flag; with no id the
                    // container visibility is never changed here.
                    tweetId?.let {
                        // Each emission re-renders: true gives READ_CONDENSED with the thank-you
                        // label, false gives EXPANDED with the call-to-action button. Both report
                        // the visited state and an impression, so every emission reports again.
                        disposables.add(softInterventionNudgeRepository.observeVisited(it).subscribe{
                            if (it) {
                                state.sheetState = BottomSheetState.SheetState.READ_CONDENSED
                                actionSheetViewHolder.setCondensedLabel(readCondensedText, false)
                            } else {
                                state.sheetState = BottomSheetState.SheetState.EXPANDED
                                actionSheetViewHolder.setExpandedLabels(expandedTitle, expandedSubtitle, false)
                                actionSheetViewHolder.showNudgeCta()
                            }
                            analyticsHelper.reportVisitedState(it)
                            analyticsHelper.reportImpression(nudgeArticle, scribeDetails)
                        })
                        // Set right after subscribing, whether or not the visited stream has
                        // emitted yet.
                        actionSheetViewHolder.setContainerVisibility(View.VISIBLE)
                    }
                }
            }
            // Subscribed after the initial state is chosen, so the click handlers below read that
            // state.
            subscribeToActions(uriNavigator, nudgeArticle)
            // Ends the click and visited subscriptions together when the presenter is released.
            releaseCompletable.onCompleteRun { disposables.dispose() }
        }
    }

    /**
     * Reports read, updates state to READ_CONDENSED, and opens the url
     */
    private fun markReadAndOpen(nudgeArticle: Article, uriNavigator: TweetDetailSource, fromArticleClick: Boolean) {
        // Order is report, set state, open URL, then relabel; the boolean passes through as the
        // view holder's third argument, true from article taps and false from condensed taps.
        analyticsHelper.reportRead(nudgeArticle, scribeDetails)
        state.sheetState = BottomSheetState.SheetState.READ_CONDENSED
        uriNavigator.openUrl(nudgeArticle.getExpandedUrl())
        actionSheetViewHolder.setCondensedLabel(readCondensedText, fromArticleClick)
    }

    /**
     * Reports visit, updates visited state and opens the url
     */
    private fun markVisitedAndHide(nudgeArticle: Article) {
        analyticsHelper.reportVisit(nudgeArticle, scribeDetails)
        // The thank-you message reuses the read condensed label and the nudge icon, and it is
        // shown before the tweet is marked visited and the article opened.
        thankYouMessage.show(actionSheetViewHolder.getNudgeContainer(), readCondensedText, nudgeType)
        softInterventionNudgeRepository.markVisited(nudgeArticle.getTweetId())
        openArticleAndDismiss(nudgeArticle)
    }

    private fun openArticleAndDismiss(nudgeArticle: Article) {
        uriNavigator.openUrl(nudgeArticle.getExpandedUrl())
        // After opening the article, calls seekTo(-1) on the dialog navigation delegate.
        dialogNavigationDelegate.seekTo(-1)
    }

    /**
     * A nonzero resource with a non-empty learn-more URL becomes clickable text, and a tap opens
     * that URL through uriNavigator; if the URL is empty, the plain string is returned.
     */
    private fun buildText(stringRes: kotlin.Int, learnMoreUrl: String): CharSequence {
        if (stringRes == 0) {
            return ""
        }
        val displayText: CharSequence
        displayText = if (StringUtilsKt.isNotEmpty(learnMoreUrl)) {
            val context: Context = getContentView().getView().getContext()
            TextFormatter.buildClickable(context, resources.getString(stringRes)) { view -> uriNavigator.openUrl(learnMoreUrl) }
        } else {
            resources.getString(stringRes)
        }
        return displayText
    }

    private fun subscribeToActions(uriNavigator: TweetDetailSource, nudgeArticle: Article) {
        // All four click streams go into the shared disposables, so they stop together on release.
        disposables.addAll(
            actionSheetViewHolder.observeNudgeExpandClicks().subscribe{
                // In style 2, tapping expand opens the article and skips the state and label
                // changes below.
                if (arguments.dialogNudgeStyle == 2) {
                    openArticleAndDismiss(nudgeArticle)
                    return@subscribe
                }
                // Example: from READ_CONDENSED the sheet goes to READ_EXPANDED with the thank-you
                // texts; from any other state it goes to EXPANDED with the normal texts, passing
                // true as the third argument.
                val isReadCondensed: kotlin.Boolean = state.sheetState === BottomSheetState.SheetState.READ_CONDENSED
                if (isReadCondensed) {
                    state.sheetState = BottomSheetState.SheetState.READ_EXPANDED
                } else {
                    state.sheetState = BottomSheetState.SheetState.EXPANDED
                }
                actionSheetViewHolder.setExpandedLabels(
                    if (isReadCondensed) readExpandedTitle else expandedTitle,
                    if (isReadCondensed) readExpandedSubtitle else expandedSubtitle,
                    true)
            },
            actionSheetViewHolder.observeArticleClicks().subscribe{ markReadAndOpen(nudgeArticle, uriNavigator, true) },
            actionSheetViewHolder.observeCondensedClicks().subscribe{
                // Style 2 records a visit and shows the thank-you message; other styles mark the
                // article read and open it.
                if (arguments.dialogNudgeStyle == 2) {
                    markVisitedAndHide(nudgeArticle)
                } else {
                    markReadAndOpen(nudgeArticle, uriNavigator, false)
                }
            },
            actionSheetViewHolder.observeCallToActionClicks().subscribe{ markVisitedAndHide(nudgeArticle) })
    }

    /**
     * Takes the saved object as the live state and redraws labels for the four expanded and
     * condensed states; any other state leaves the view untouched.
     */
    override fun restoreState(savedState: BottomSheetState) {
        state = savedState
        when (savedState.sheetState) {
            BottomSheetState.SheetState.EXPANDED -> {
                actionSheetViewHolder.setExpandedLabels(expandedTitle, expandedSubtitle, false)
            }
            BottomSheetState.SheetState.READ_EXPANDED -> {
                actionSheetViewHolder.setExpandedLabels(readExpandedTitle, readExpandedSubtitle, false)
            }
            BottomSheetState.SheetState.CONDENSED -> {
                actionSheetViewHolder.setCondensedLabel(condensedText, false)
            }
            BottomSheetState.SheetState.READ_CONDENSED -> {
                actionSheetViewHolder.setCondensedLabel(readCondensedText, false)
            }
            else -> {}
        }
    }

    /**
     * Returns the same object that the handlers change, not a snapshot.
     */
    override fun getState(): BottomSheetState {
        return state
    }

    companion object
}
