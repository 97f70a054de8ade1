/*
 * MVI view for a Spaces tab card that shows either a spaces card section or a secondary card
 * section. events merges taps on the card, the settings button and popup items, popup close
 * signals, and the spaces section's own intents into one MoreMenuEvent stream. handleEffect
 * carries out effects: it shows or dismisses the settings popup, opens report sheets, shows
 * messages, and toasts reminder changes. A toast for a set reminder offers a button that opens a
 * prefilled composer. render picks the visible section from the state and the feature flag.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import com.twitter.rooms.utils.settings.TabCardSettingsView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SpacesTabCardPresenter(
    private val rootView: View,
    spacesCardUtils: SpaceTextFormatter,
    private val reportSpaceActionSheetHelper: ReportSpaceHelper,
    private val roomToaster: RoomToaster,
    private val roomNotificationSettingsChecker: RoomNotificationSettingsChecker,
    private val navigator: Navigator<*>,
    private val cardNavigator: RoomProfileSheetLauncher
) : MviView<SpacesTabCardViewState, MoreMenuEvent, SpacesTabCardEffect> {

    interface SpacesTabCardPresenterFactory {
        fun create(rootView: View): SpacesTabCardPresenter
    }

    private val tabCardLayout: FrameLayout = rootView.findViewById(R.id.spaces_tab_card_layout)
    private val spacesCardSection = SpacesCardSection(rootView, spacesCardUtils)
    private val secondaryCardSection = SecondaryCardSection(rootView, spacesCardUtils)
    /**
     * Handed only to the popup. Each emission it produces becomes a PopupClosed event in events.
     */
    private val unitSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * context is a getter over rootView.context with no backing field, so it can be used here even
     * though it is declared further down.
     */
    private val tabCardPopup: RoomSettingsPopup<TabCardSettingsView> =
        RoomSettingsPopup.createTabCardSettings(context, unitSubject)
    /**
     * Read once per presenter, so a later flag change does not affect an existing instance.
     */
    private val featureEnabled = FeatureFlags.isSpacesTabCardEnabled()

    override fun events(): Observable<MoreMenuEvent> {
        // Events from all five sources interleave in arrival order, and subscribing to the result
        // subscribes to each source.
        return Observable.mergeArray<MoreMenuEvent>(
            tabCardLayout.clicks().map { MoreMenuEvent.TabCardTapped },
            secondaryCardSection.settingsButton().clicks().map { MoreMenuEvent.SettingsButtonTapped },
            tabCardPopup.contentView().itemClicks().map { MoreMenuEvent.SettingSelected(it) },
            unitSubject.map { MoreMenuEvent.PopupClosed },
            spacesCardSection.intentObservable()
        )
    }

    override fun handleEffect(effect: SpacesTabCardEffect) {
        when (effect) {
            SpacesTabCardEffect.ShowSettingsPopup -> {
                showSharePopup()
            }
            SpacesTabCardEffect.DismissSettingsPopup -> {
                tabCardPopup.dismiss()
            }
            is SpacesTabCardEffect.ReportSpace -> {
                reportSpaceActionSheetHelper.showReportSheet(
                    effect.spaceId(),
                    effect.hostId(),
                    effect.title(),
                    isReplay = false,
                    source = effect.source()
                )
                // The popup is closed after the report sheet is opened.
                tabCardPopup.dismiss()
            }
            is SpacesTabCardEffect.ShowMessage -> {
                // The message text is fixed; nothing from the effect is used.
                DataViewFactory.showMessage(
                    SystemInAppMessageData(R.string.spaces_card_message, MessagePresenter.Timeout.Long, "", 52)
                )
            }
            SpacesTabCardEffect.ReminderRemoved -> {
                // Notification settings are rechecked before the confirmation toast, both here and
                // for ReminderSet.
                roomNotificationSettingsChecker.check()
                roomToaster.showInAppMessage(
                    SystemInAppMessageData.Builder().apply {
                        setText(context.getString(R.string.spaces_card_reminder_removed))
                        setDuration(MessagePresenter.Timeout.Medium)
                        setScribeElement("")
                        setIconIdentifier(32)
                    }.build()
                )
            }
            is SpacesTabCardEffect.ReminderSet -> {
                roomNotificationSettingsChecker.check()
                roomToaster.showInAppMessage(
                    SystemInAppMessageData.Builder().apply {
                        setText(context.getString(R.string.spaces_card_reminder_set))
                        setDuration(MessagePresenter.Timeout.Medium)
                        setScribeElement("")
                        setIconIdentifier(32)
                        // The button callback captures this effect, so sharing uses its URL, title
                        // and hashtags.
                        setButtonText(context.getString(R.string.spaces_card_reminder_share)) {
                            openComposer(effect.shareUrl(), effect.title(), effect.hashtags())
                        }
                    }.build()
                )
            }
            is SpacesTabCardEffect.NavigateTo -> {
                cardNavigator.launch(effect.destination())
            }
        }
    }

    override fun render(state: SpacesTabCardViewState) {
        // The two visibility conditions are exact negations of each other, so exactly one section
        // is visible. Only that section's renderer receives the state.
        spacesCardSection.setVisible(state.showSpacesCard() && featureEnabled)
        secondaryCardSection.setVisible(!state.showSpacesCard() || !featureEnabled)

        when {
            state.showSpacesCard() && featureEnabled -> spacesCardSection.renderer().update(state)
            else -> secondaryCardSection.renderer().update(state)
        }
    }

    /**
     * Anchors the settings popup below the settings button. In left-to-right layouts with anchor x
     * 100, anchor width 40 and popup width 200, x is 100 + 80 - 200 = -20. In right-to-left
     * layouts x is 100 - 40 = 60. y is the anchor's y plus half its height plus 16dp.
     */
    private fun showSharePopup() {
        val anchorView = secondaryCardSection.settingsButton()
        tabCardPopup.showAtAnchor(
            anchorView = anchorView,
            relativeToView = rootView
        ) { anchorPosition: Point, popupSize: ViewSize ->
            Point(
                when (AccessibilityUtils.isRtl(rootView)) {
                    true -> anchorPosition.x - anchorView.width
                    else -> anchorPosition.x + (2 * anchorView.width) - popupSize.getWidthPixels()
                },
                anchorPosition.y + (anchorView.height / 2) + AccessibilityUtils.dpToPx(16)
            )
        }
    }

    private fun openComposer(shareUrl: String, title: String, hashtags: List<HashTag>) {
        val text = StringBuilder(context.getString(R.string.spaces_card_share_text, title.addAtPrefix()))
        // The cursor sits at the end of the share sentence, before the hashtags and URL. With
        // hashtags a and b the text is the sentence, a newline, "#a #b", a blank line, the URL and
        // a newline. Without hashtags, the hashtag line is left out.
        val cursorIndex = text.length
        if (hashtags.isNotEmpty()) {
            text.appendLine()
                .append(hashtags.joinToString(separator = " ", transform = HashtagFormatter))
        }
        text.appendLine().appendLine()
            .append(shareUrl)
            .appendLine()

        navigator.navigate(
            ComposerActivityArgs()
                .setText(text.toString(), cursorIndex)
                .setComposerType(1)
                .setIncludePrefilledContents(false),
        )
    }

    private val context: Context
        get() = rootView.context

    /**
     * Used as the joinToString transform. For example, tags a and b become "#a #b".
     */
    private object HashtagFormatter : (HashTag) -> CharSequence {
        override fun invoke(it: HashTag): CharSequence {
            return "#" + it.text
        }
    }
}
