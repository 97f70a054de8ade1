/*
 * Drives one card view for a scheduled or live audio space: it looks up its child views once,
 * turns their taps and popup selections into a single stream of ShareSheetEvent values, redraws
 * visibility and text for each ViewState, and carries out one-off ViewEffect actions. The actions
 * include toasts, calendar inserts, the share and report popups, composer navigation, edit sheets
 * and ticket purchases. Every render first hides the managed views and empties the embedded card
 * container, then shows only what the state needs and rebuilds the card. The share and dismiss
 * popups are built at construction and used by both events() and handleEffect(), and the Relay
 * subjects handed to them feed back into events().
 */
package unnamed

import android.graphics.Point
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.twitter.rooms.ticket.ui.RoomTicketPurchaseButton
import com.twitter.rooms.utils.settings.ShareSettingsView
import com.twitter.rooms.utils.settings.TabCardSettingsView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

/**
 * activityArgsIntentFactory is not kept as a property; it is only used by the init block to build
 * the terms link intent.
 */
class RoomScheduledSpaceCard(
    private val rootView: View,
    private val activity: HostActivity,
    private val spacesCardFactory: SpacesCardFactory,
    private val roomToaster: ToastPresenter2,
    private val roomNotificationSettingsChecker: RoomNotificationSettingsChecker,
    private val navigator: Navigator<*>,
    private val scheduledSpaceDmHelper: QuickShareNavigator,
    private val roomUtilsFragmentViewEventDispatcher: SpaceOpenViewHandler,
    private val roomScheduledSpaceEditDelegate: ScheduledTimePickers,
    private val roomTicketManager: SpacePurchaseViewModel,
    private val reportSpaceActionSheetHelper: ReportSpaceHelper,
    activityArgsIntentFactory: ActivityArgsIntentFactory
) : ViewDelegate<ViewState, ShareSheetEvent, ViewEffect> {

    /**
     * Every lookup below runs once while the object is built, so rootView must already hold the
     * inflated layout with these ids.
     */
    private val scheduledSpaceTitle =
        rootView.findViewById<TypefacesTextView>(R.id.scheduled_space_title)
    private val dismissRoomButton =
        rootView.findViewById<ImageView>(R.id.dismiss_room)
    private val reportRoomButton =
        rootView.findViewById<ImageView>(R.id.report_room)
    private val spacesCard =
        rootView.findViewById<FrameLayout>(R.id.spaces_card)
    private val scheduledSpaceReminderButton =
        rootView.findViewById<TypefacesTextView>(R.id.scheduled_space_reminder_button)
    private val scheduledSpaceStartButton =
        rootView.findViewById<TypefacesTextView>(R.id.scheduled_space_start_button)
    private val scheduledSpacePurchaseButton =
        rootView.findViewById<RoomTicketPurchaseButton>(R.id.scheduled_space_purchase_button)
    private val addToCalendarButton =
        rootView.findViewById<TypefacesTextView>(R.id.scheduled_space_add_to_calendar_button)
    private val scheduledSpaceShareButton =
        rootView.findViewById<TypefacesTextView>(R.id.scheduled_space_share_button)
    private val scheduledSpaceEditButton =
        rootView.findViewById<TypefacesTextView>(R.id.scheduled_space_edit_button)
    private val scheduledSpaceCancelButton =
        rootView.findViewById<TypefacesTextView>(R.id.scheduled_space_cancel_button)
    private val ticketsInfoText =
        rootView.findViewById<TypefacesTextView>(R.id.scheduled_space_tickets_info)
    private val ticketsTermsText =
        rootView.findViewById<TypefacesTextView>(R.id.scheduled_space_tickets_terms)

    /**
     * editActionsLayout and actionButtonsLayout are shown in opposite cases by bindScheduledState,
     * depending on isLive.
     */
    private val editActionsLayout =
        rootView.findViewById<LinearLayout>(R.id.scheduled_space_edit_actions_buttons)
    private val actionButtonsLayout =
        rootView.findViewById<LinearLayout>(R.id.scheduled_space_action_buttons)

    private val settingTweetIcon =
        rootView.findViewById<ImageView>(R.id.scheduled_space_setting_tweet)
    private val settingDmIcon =
        rootView.findViewById<ImageView>(R.id.scheduled_space_setting_dm)
    private val settingCopyLinkIcon =
        rootView.findViewById<ImageView>(R.id.scheduled_space_setting_copy_link)
    private val settingCopyShareViaIcon =
        rootView.findViewById<ImageView>(R.id.scheduled_space_setting_copy_share_via)

    /**
     * checkedIcon is not in hideAllViews, so it keeps whatever bindScheduledState last set when
     * the state changes to live or hidden.
     */
    private val checkedIcon =
        rootView.findViewById<ImageView>(R.id.scheduled_space_checked)
    /**
     * A constraint Group sets visibility for all of its referenced views at once, so showing or
     * hiding it affects every view in the report group.
     */
    private val reportRoomGroup =
        rootView.findViewById<Group>(R.id.report_room_group)

    /**
     * Handed to the dismiss popup at creation; whatever it emits reaches subscribers of events()
     * as ResetEvent.
     */
    private val dismissSubject = Relay.create<Unit>()
    private val dismissPopup: SettingsPopup<TabCardSettingsView> = SettingsPopup.createTabCardSettings(
        rootView.context,
        dismissSubject
    )

    /**
     * Handed to the share popup at creation; its emissions reach events() as SaveEvent, and the
     * popup starts in the ENABLED state.
     */
    private val shareSubject = Relay.create<Unit>()
    private val sharePopup: SettingsPopup<ShareSettingsView> = SettingsPopup.createShareSettings(
        rootView.context,
        shareSubject,
        ShareSettingsView.State.ENABLED
    )

    init {
        // The ticket_terms string resource is parsed as a Uri, so it must hold a link that the
        // intent factory can open.
        val terms = rootView.context.getString(R.string.ticket_terms)
        val intent = activityArgsIntentFactory.create(rootView.context, IntentArgs(Uri.parse(terms)))

        val termsTextSpans = arrayOf<Any>(
            IconSpanFactory.createUrlSpanForIntent(
                rootView.context,
                ColorResolver2.resolve(rootView.context, ColorRes.ACCENT),
                intent
            )
        )

        // Links are enabled on the terms view so that the URL span built above responds to taps.
        TextViewUtils2.enableLinks(ticketsTermsText)
        // The text already in the layout is used as the template, together with the "{{}}" marker
        // and the single span in termsTextSpans.
        ticketsTermsText.text = IconTextFormatter.format(
            termsTextSpans, ticketsTermsText.text.toString(), "{{}}"
        )
    }

    /**
     * Merges every input into one stream, and each source maps to a fixed event type. The consumer
     * must match on these exact types: a tap on the add-to-calendar button arrives as
     * CancelledEvent, the start button as RetryEvent, and a confirmed edit as CloseEvent. Changing
     * a mapping here means changing the handler as well. Only the share popup's item clicks carry
     * data, which is the selected item id.
     */
    override fun events(): Observable<ShareSheetEvent> {
        return Observable.mergeArray<ShareSheetEvent>(
            dismissRoomButton.clicks().map { ShareSheetEvent.DismissedEvent },
            addToCalendarButton.clicks().map { ShareSheetEvent.CancelledEvent },
            scheduledSpaceShareButton.clicks().map { ShareSheetEvent.ConfirmedEvent },
            scheduledSpaceEditButton.clicks().map { ShareSheetEvent.BlockEvent },
            scheduledSpaceStartButton.clicks().map { ShareSheetEvent.RetryEvent },
            sharePopup.view.itemClicks().map { id -> ShareSheetEvent.ShareOptionClicked(id) },
            scheduledSpaceReminderButton.clicks().map { ShareSheetEvent.RefreshEvent },
            scheduledSpaceCancelButton.clicks().map { ShareSheetEvent.BackEvent },
            roomScheduledSpaceEditDelegate.confirmSubject.map { ShareSheetEvent.CloseEvent },
            shareSubject.map { ShareSheetEvent.SaveEvent },
            settingTweetIcon.clicks().map { ShareSheetEvent.ReportEvent },
            settingDmIcon.clicks().map { ShareSheetEvent.MuteEvent },
            settingCopyLinkIcon.clicks().map { ShareSheetEvent.CopyLinkEvent },
            settingCopyShareViaIcon.clicks().map { ShareSheetEvent.OpenedEvent },
            scheduledSpacePurchaseButton.buttonView.clicks()
                .map { ShareSheetEvent.HideEvent },
            dismissPopup.view.itemClicks().map { ShareSheetEvent.SkipEvent },
            dismissSubject.map { ShareSheetEvent.ResetEvent },
            reportRoomButton.clicks().map { ShareSheetEvent.ShowEvent }
        )
    }

    override fun render(vs: ViewState) {
        when (vs) {
            is ViewState.HiddenState -> {
                // The hidden state only clears the views. Nothing is shown and no card is added.
                hideAllViews()
            }
            is ViewState.LiveState -> bindLiveState(vs)
            is ViewState.ScheduledState -> bindScheduledState(vs)
        }
    }

    private fun bindScheduledState(vs: ViewState.ScheduledState) {
        // Resetting first drops views left visible by the previous state and empties spacesCard
        // before addSpaceCard adds a new card. Without this step, cards would pile up on each
        // render.
        hideAllViews()
        actionButtonsLayout.visibility = if (vs.isLive) VISIBLE else GONE
        checkedIcon.visibility = if (vs.isLive) VISIBLE else GONE
        editActionsLayout.visibility = if (vs.isLive) GONE else VISIBLE
        // The report group stays hidden in the scheduled state. Only bindLiveState shows it.
        reportRoomGroup.visibility = GONE
        scheduledSpaceTitle.text = if (vs.isLive) {
            activity.getString(R.string.live_label)
        } else {
            activity.getString(R.string.scheduled_label)
        }

        val spaceId = vs.scheduledBroadcast.broadcast.id
        addSpaceCard(spaceId)

        val startTime = vs.scheduledBroadcast.broadcast.startTime
        if (startTime == null) {
            showViews(scheduledSpaceTitle, scheduledSpaceShareButton)
        } else {
            // The gap is in milliseconds and is negative once the start time has passed, which
            // also satisfies the check below. For example, a start 20 minutes away gives 1,200,000
            // and shows the start button, while 45 minutes gives 2,700,000 and does not.
            val timeUntilStart = parseRfc3339Millis(startTime) - now()
            // The start button is offered once the space begins within half an hour
            if (timeUntilStart < 1800000L) {
                showViews(
                    scheduledSpaceTitle,
                    scheduledSpaceStartButton,
                    scheduledSpaceShareButton
                )
            } else {
                showViews(scheduledSpaceTitle, scheduledSpaceShareButton)
            }
        }

        // Ticket info is shown only when both ticketInfo and its product are non-null. The text
        // combines the product name with the sold and total counts.
        vs.ticketInfo?.product?.let { product ->
            ticketsInfoText.text = rootView.context.getString(
                R.string.tickets_format,
                product.name,
                vs.ticketInfo.sold,
                vs.ticketInfo.total
            )
            showViews(ticketsInfoText)
        }

        // Exactly one of the edit and cancel buttons becomes visible, chosen by the feature flag.
        // The other stays hidden from hideAllViews.
        val actionButton =
            if (FeatureFlags2.isEditEnabled()) scheduledSpaceEditButton else scheduledSpaceCancelButton
        showViews(actionButton)
    }

    private fun bindLiveState(vs: ViewState.LiveState) {
        hideAllViews()
        // In the live state the edit actions layout is always shown, but the add-to-calendar
        // button inside it appears only when the calendar flag is on.
        editActionsLayout.visibility = VISIBLE
        addToCalendarButton.visibility =
            if (FeatureFlags2.isCalendarEnabled()) VISIBLE else GONE
        // Only the live state shows the report group and the reminder button.
        showViews(
            scheduledSpaceTitle, scheduledSpaceReminderButton,
            scheduledSpaceShareButton, reportRoomGroup
        )

        scheduledSpaceTitle.text = activity.resources.getString(R.string.hosted_by, vs.hostName)
        addSpaceCard(vs.spaceId)

        // In the live state the reminder button shows ticket status. An owned ticket gets the
        // owned text, colour and background; otherwise the button shows the buy text with the
        // not-owned colour and the divider background.
        if (vs.hasTicket) {
            scheduledSpaceReminderButton.setText(R.string.ticket_owned)
            scheduledSpaceReminderButton.setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.ticket_owned
                )
            )
            scheduledSpaceReminderButton.background =
                ContextCompat.getDrawable(rootView.context, DrawableRes.TICKET_OWNED)
        } else {
            scheduledSpaceReminderButton.setText(R.string.ticket_buy)
            scheduledSpaceReminderButton.setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    ColorIds2.TICKET_NOT_OWNED
                )
            )
            scheduledSpaceReminderButton.background =
                ContextCompat.getDrawable(rootView.context, ResourceIds22.DIVIDER_RES_ID)
        }

        // The purchase button always receives the current purchase state. Its visibility is
        // changed only when an offer exists; otherwise it stays hidden from hideAllViews.
        scheduledSpacePurchaseButton.state = vs.purchaseState
        vs.purchaseOffer?.let {
            // The button is visible only while the user can still buy (Purchase) or a purchase is
            // in progress (Loading).
            if (vs.purchaseState is SpaceState.Purchase ||
                vs.purchaseState is SpaceState.Loading
            ) {
                scheduledSpacePurchaseButton.visibility = VISIBLE
            } else {
                scheduledSpacePurchaseButton.visibility = GONE
            }

            // Maps each finished purchase outcome to a message resource, using -1 when there is no
            // message. For example, Failed shows purchase_failed in ticketsInfoText, while
            // Purchase yields -1 and hides that view.
            val increaseCountBy = when (vs.purchaseState) {
                is SpaceState.Cancelled -> R.string.purchase_cancelled
                is SpaceState.Failed -> R.string.purchase_failed
                is SpaceState.Completed -> R.string.ticket_purchase_completed
                else -> -1
            }

            if (increaseCountBy > 0) {
                ticketsInfoText.text = rootView.context.getString(increaseCountBy)
            }
            ticketsInfoText.visibility = if (increaseCountBy > 0) VISIBLE else GONE
            // The terms text is shown whenever an offer exists, whatever the purchase state.
            ticketsTermsText.visibility = VISIBLE
        }
    }

    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is ViewEffect.ReminderRemoved -> {
                // Both reminder effects check the notification settings before showing their
                // confirmation message.
                roomNotificationSettingsChecker.check()
                roomToaster.showInAppMessage(
                    SystemInAppMessageData.Builder().apply {
                        setText(activity.resources.getString(R.string.spaces_card_reminder_removed))
                        setDuration(MessagePresenter.Timeout.Medium)
                        setScribeElement("")
                        setIconIdentifier(32)
                    }.build()
                )
            }

            is ViewEffect.ShareReminder -> {
                roomNotificationSettingsChecker.check()
                roomToaster.showInAppMessage(
                    SystemInAppMessageData.Builder().apply {
                        setText(activity.resources.getString(R.string.spaces_card_reminder_set))
                        setDuration(MessagePresenter.Timeout.Medium)
                        setScribeElement("")
                        setIconIdentifier(32)
                        // The tapped action view is passed in as it and forwarded along with the
                        // effect, so the share composer is opened from the toast's button.
                        setButtonText(activity.resources.getString(R.string.spaces_card_reminder_share)) {
                            onShareReminderClick(effect, it)
                        }
                    }.build()
                )
            }

            is ViewEffect.AddToCalendar -> {
                // Builds a standard calendar insert intent that prefills the title, begin time and
                // description for the user to confirm in a calendar app.
                val addEventIntent =
                    Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE, effect.title)
                        .putExtra(
                            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                            effect.beginTime
                        )
                        .putExtra(CalendarContract.Events.DESCRIPTION, effect.description)
                activity.startActivity(addEventIntent)
            }

            ViewEffect.ShowSharePopup -> {
                RoomViewUtils.announceOpened(scheduledSpaceShareButton)
                // The position is computed from the anchor and the popup size. x centres the popup
                // across rootView: with a 1080 px root and a 600 px popup, x = (1080 − 600) / 2 =
                // 240. y lifts the popup by its own height above the anchor's y, then moves it
                // down 16dp.
                sharePopup.showAtAnchor(scheduledSpaceShareButton) { parentAnchorPoint, popupSize ->
                    val point = Point()
                    point.x = (rootView.width - popupSize.widthPixels) / 2
                    point.y = (parentAnchorPoint.y - popupSize.heightPixels +
                            RoomViewUtils.dpToPx(16))
                    point
                }
            }

            ViewEffect.HideSharePopup -> {
                RoomViewUtils.announceClosed(scheduledSpaceShareButton)
                sharePopup.dismiss()
            }

            is ViewEffect.ComposeTweet -> {
                val tweetText = activity.getString(
                    R.string.share_room_text, FeatureFlags2.toSpaceUrl(effect.spaceId)
                )
                val composerArgs = ComposerActivityArgs()
                    .setPrefilledText(tweetText, null)
                    .setComposeType(1)
                    .setSavePrefilledContents(false)

                // Each share action (compose, copy link, open space) closes the share popup after
                // it acts, so the popup never stays open behind the next screen.
                navigator.navigate(composerArgs)
                sharePopup.dismiss()
            }

            is ViewEffect.OpenLink -> {
                FeatureFlags2.openLink(effect.url, activity)
            }

            is ViewEffect.CopyLink -> {
                activity.copyToClipboard(text = FeatureFlags2.toSpaceUrl(effect.spaceId))
                roomToaster.showInAppMessage(
                    SystemInAppMessageData.Builder().apply {
                        setTextRes(R.string.link_copied)
                        setDuration(MessagePresenter.Timeout.Short)
                        setScribeElement("")
                        setIconIdentifier(32)
                    }.build()
                )
                sharePopup.dismiss()
            }

            is ViewEffect.OpenSpace -> {
                scheduledSpaceDmHelper.openSpace(FeatureFlags2.toSpaceUrl(effect.spaceId))
                sharePopup.dismiss()
            }

            ViewEffect.ShowDiscardDialog -> {
                roomScheduledSpaceEditDelegate.showDiscardDialog()
            }

            ViewEffect.ShowCancelConfirmation -> {
                roomScheduledSpaceEditDelegate.showCancelConfirmation()
            }

            ViewEffect.ShowCancelError -> {
                roomScheduledSpaceEditDelegate.showCancelError()
            }

            is ViewEffect.OpenEditSheet -> {
                openEditSheet(effect)
            }

            ViewEffect.ShowRoomProfile -> {
                // The profile sheet opens on every ShowRoomProfile effect, under the fixed tag
                // given below, and only after the opened event has been dispatched.
                val dialog = RoomUtilsSheetBuilder().createDialog() as RoomUtilsSheetFragment
                roomUtilsFragmentViewEventDispatcher.dispatchView(
                    ReplayScribeEvents.ProfileSheetOpened()
                )
                dialog.show(activity.supportFragmentManager, "TAG_ROOM_PROFILE_SHEET_FRAGMENT")
            }

            is ViewEffect.Purchase -> roomTicketManager.purchaseSku(effect.sku, activity)

            ViewEffect.StartPurchase -> SpacePurchaseViewModel.openPurchaseFlow(activity)

            is ViewEffect.ReportSpace -> {
                // The report runs with isReplay false and no third argument. The dismiss popup is
                // then closed because the report option was chosen from it.
                reportSpaceActionSheetHelper.report(
                    effect.spaceId, effect.hostId, null,
                    isReplay = false,
                    reportReason = effect.reportReason
                )
                dismissPopup.dismiss()
            }

            is ViewEffect.ShowInAppMessage -> {
                DataViewFactory.createInAppMessage(
                    SystemInAppMessageData(
                        R.string.space_unavailable,
                        MessagePresenter.Timeout.Long,
                        "",
                        52
                    )
                )
            }

            ViewEffect.ShowReportPopup -> showReportPopup()

            ViewEffect.ClosePopup -> dismissPopup.dismiss()
        }.exhaustive
    }

    /**
     * Hides the managed views and removes every child of spacesCard. It leaves checkedIcon and the
     * dismiss and report buttons alone, and every bind method calls it before showing anything.
     */
    fun hideAllViews() {
        listOf<View>(
            scheduledSpaceTitle, scheduledSpaceReminderButton, scheduledSpaceStartButton,
            addToCalendarButton, scheduledSpaceShareButton, scheduledSpaceCancelButton,
            scheduledSpaceEditButton, ticketsInfoText, actionButtonsLayout, editActionsLayout,
            scheduledSpacePurchaseButton, ticketsTermsText, reportRoomGroup
        ).forEach { it.visibility = GONE }

        spacesCard.removeAllViews()
    }

    /**
     * Only sets views to VISIBLE and never hides any, so it relies on a prior hideAllViews for the
     * rest.
     */
    private fun showViews(vararg views: View) {
        views.forEach { it.visibility = VISIBLE }
    }

    private fun showReportPopup() {
        // The popup is anchored to the report button inside rootView, and its placement mirrors
        // for right-to-left layouts. In left-to-right with anchor x 900, a 48 px button and a 500
        // px popup, x = 900 + 96 − 500 = 496, so the popup's right side lines up near the button.
        dismissPopup.showAtAnchor(reportRoomButton, rootView) { anchor, popupSize ->
            val pointAnchor = Point()
            pointAnchor.x = if (RoomViewUtils.isRtl(rootView)) {
                anchor.x - reportRoomButton.width
            } else {
                anchor.x + (reportRoomButton.width * 2) - popupSize.widthPixels
            }
            pointAnchor.y = anchor.y +
                    RoomViewUtils.dpToPx(reportRoomButton.height) / 2 + RoomViewUtils.dpToPx(16)
            pointAnchor
        }
    }

    /**
     * The edit scribe event is dispatched on every call, even when the sheet is already open. The
     * tag check shows at most one edit sheet at a time, so repeated taps do not stack sheets.
     */
    private fun openEditSheet(effect: ViewEffect.OpenEditSheet) {
        roomUtilsFragmentViewEventDispatcher.dispatchView(
            ReplayScribeEvents.OpenEditSheet(
                effect.spaceId,
                effect.title,
                effect.startTime,
                effect.hostName,
                effect.isTicketed
            )
        )
        if (activity.supportFragmentManager.findFragmentByTag(
                "TAG_ROOM_SCHEDULED_SPACE_EDIT_SHEET_FRAGMENT"
            ) == null
        ) {
            (RoomUtilsSheetBuilder().createDialog() as RoomUtilsSheetFragment).show(
                activity.supportFragmentManager,
                "TAG_ROOM_SCHEDULED_SPACE_EDIT_SHEET_FRAGMENT"
            )
        }
    }

    /**
     * Builds card data with a fixed card name and URL; only the id binding varies, taking the
     * space id. The card is created in scheduled behaviour, bound with a model built from the same
     * data, and its launcher view is appended to spacesCard. The container must be emptied first
     * (hideAllViews does this), or each call adds another card.
     */
    private fun addSpaceCard(spaceId: String) {
        val card = CardData3.Builder()
            .setCardName("3691233323:audiospace")
            .setBindingValues(
                CardData.of(
                    mapOfPairs(
                        "card_url" to StringBindingValue("https://t.co/abc", null),
                        "id" to StringBindingValue(spaceId, null)
                    )
                )
            )
            .setUrl("https://t.co/abc")
            .build()

        val spaceCard = spacesCardFactory.create(
            activity, Behaviour.SCHEDULED, card, null
        )
        spaceCard.bind(
            SpaceCardPayload(
                CardModelFactory.create(card, null).build()
            )
        )

        spacesCard.addView(spaceCard.createLauncher().view, popupLayoutParams)
    }

    /**
     * Builds the share composer from the effect's URL, host name and hashtags.
     */
    private fun onShareReminderClick(effect: ViewEffect.ShareReminder, view: View) {
        shareRoom(effect.url, effect.hostName, effect.hashtags)
    }

    private fun shareRoom(url: String, host: String, hashtags: List<HashTag>) {
        val tweet = StringBuilder()
        tweet.append(activity.getString(R.string.room_share_message, host.addAtPrefix()))
        // The composer cursor is placed right after the share message
        val cursorPosition = tweet.length

        // For host message M, tags news and live, and URL U, the text becomes "M\n#news
        // #live\n\nU\n", with the cursor left at M's length. With no tags, the tag line and its
        // newline are skipped.
        if (hashtags.isNotEmpty()) {
            tweet.append('\n')
            hashtags.joinTo(tweet, separator = " ", transform = HashtagPrefixer)
        }
        tweet.append('\n')
        tweet.append('\n')
        tweet.append(url)
        tweet.append('\n')

        val composerArgs = ComposerActivityArgs()
            .setPrefilledTextWithCursor(tweet.toString(), cursorPosition)
            .setComposeType(1)
            .setSavePrefilledContents(false)

        navigator.navigate(composerArgs)
    }

    /**
     * Used as the transform in joinTo to put '#' before each hashtag's text, so a tag with text
     * news becomes "#news".
     */
    object HashtagPrefixer : (HashTag) -> CharSequence {
        override fun invoke(hashTag: HashTag): CharSequence {
            return "#${hashTag.text}"
        }
    }

    /**
     * Declared after init but set during construction, like every property initializer, so it
     * exists before any render can reach addSpaceCard. The card fills the container's width, wraps
     * its height and is centred.
     */
    private val popupLayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER
    )

    /**
     * Builds a card bound to the given root view. All other dependencies come from the
     * implementation.
     */
    interface Factory {
        fun create(rootView: View): RoomScheduledSpaceCard
    }
}
