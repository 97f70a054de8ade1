/*
 * Binds one space card's views to a SpaceState and reports taps as SpacesCardEvent values through
 * cardClickedSubject. render always calls clearViews first, which hides every view and removes
 * every click listener, and then the branch for the state shows only its own views and sets its
 * own listeners. Button helpers pick the label, background, icon and click event, and two binding
 * helpers differ in whether the whole card emits the button's event. Colors and drawables are
 * resolved lazily on first use and kept for the life of the view.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.twitter.common.ui.isTalkingView.IsTalkingView
import com.twitter.media.ui.image.UserImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable
import unnamed.PublishSubject

class SpacesCardView(
    private val rootView: View,
    private val spacesCardUtils: SpaceTextFormatter,
    private val currentUserId: String
) : ViewDelegate<SpaceState, SpacesCardEvent, SpaceIntent> {

    private val context: Context = rootView.context
    private val resources: Resources = rootView.resources
    /**
     * All child views are found once at construction, so the layout must contain every one of
     * these ids.
     */
    private val progressBar: ProgressBar = rootView.findViewById(SpacesCardViewIds.progress_bar)
    private val statusText: TextView = rootView.findViewById(SpacesCardViewIds.status_text)
    private val titleText: TextView = rootView.findViewById(SpacesCardViewIds.title)
    private val displayNameText: TextView = rootView.findViewById(SpacesCardViewIds.display_name)
    private val isTalkingView: IsTalkingView = rootView.findViewById(SpacesCardViewIds.is_talking_view)
    private val buttonIcon: ImageView = rootView.findViewById(SpacesCardViewIds.button_icon)
    private val buttonContainer: LinearLayout = rootView.findViewById(SpacesCardViewIds.button_container)
    private val buttonText: TypefacesTextView = rootView.findViewById(SpacesCardViewIds.button_text)
    private val iconBadge: ImageView = rootView.findViewById(SpacesCardViewIds.icon_badge)
    private val secondaryText: TypefacesTextView = rootView.findViewById(SpacesCardViewIds.secondary_text)
    private val avatarImage: UserImageView = rootView.findViewById(SpacesCardViewIds.avatar_image)
    private val listenerContainer: LinearLayout = rootView.findViewById(SpacesCardViewIds.listener_container)
    private val listenerCountText: TypefacesTextView = rootView.findViewById(SpacesCardViewIds.listener_count)
    /**
     * A tint from a single color that is applied to the whole card only by showLiveState.
     */
    private val accentColorStateList: ColorStateList by lazy {
        ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                SpacesCardColors.card_background_tint
            )
        )
    }
    /**
     * Resolves a drawable resource id from a theme attribute, falling back to listen_icon_default;
     * showListenButton uses it as the icon.
     */
    private val accentColorRes: Int by lazy {
        DrawableFactory.resolveAttrResId(
            context,
            TabAttrIds.spacesButtonIcon,
            ActionStringIds.listen_icon_default
        )
    }
    private val inactiveBackground: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            SpacesCardDrawables.inactive_button_background
        )
    }
    private val defaultBackground: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            SpacesCardDrawables.default_button_background
        )
    }

    /**
     * Used for the Scheduled state once a reminder has been sent: the button emits ReportClicked.
     */
    private fun showJoinButton() {
        bindCardClick(SpacesCardEvent.ReportClicked)
        buttonContainer.background = defaultBackground
        buttonText.text = resources.getString(SpacesCardStrings.join_button_label)
        buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, ActionStringIds.join_icon))
        buttonIcon.visibility = View.VISIBLE
    }

    /**
     * Used for the Scheduled state when no reminder has been sent and the current user is not the
     * creator: the button emits MuteClicked.
     */
    private fun showListenButton() {
        bindCardClick(SpacesCardEvent.MuteClicked)
        buttonContainer.background = inactiveBackground
        buttonText.text = resources.getString(SpacesCardStrings.listen_button_label)
        buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, accentColorRes))
        buttonIcon.visibility = View.VISIBLE
    }

    private val cardClickedSubject = PublishSubject.create<SpacesCardEvent>()
    /**
     * Each read of the property maps the subject again, so it returns a new Observable that
     * carries the same events.
     */
    override val cardClicks: Observable<SpacesCardEvent>
        get() = cardClickedSubject.map { it }

    override fun bind(intent: SpaceIntent) {
        super.bind(intent)
    }

    /**
     * Idle shows only the status text and Created only the progress bar, while Empty, Detail and
     * Ready leave the card blank and without any click handling. Ended is drawn by showLiveState,
     * InProgress by showScheduledState and Scheduled by showUpcomingState.
     */
    override fun render(state: SpaceState) {
        clearViews()
        when (state) {
            is SpaceState.Idle -> statusText.visibility = View.VISIBLE
            is SpaceState.Created -> progressBar.visibility = View.VISIBLE
            is SpaceState.Ended -> showLiveState(state)
            is SpaceState.Empty -> onEmpty()
            is SpaceState.InProgress -> showScheduledState(state)
            is SpaceState.Scheduled -> showUpcomingState(state)
            is SpaceState.Detail -> onDetail()
            is SpaceState.Ready -> onReady()
            is SpaceState.Retry -> showRetry(state.rectifyUrl)
        }
    }

    private fun resolveTitle(spaceTitle: String?, displayName: String): String? {
        // A null title or one of only whitespace, such as "  ", falls back to the default title
        // formatted with the display name.
        return if (spaceTitle.isNullOrBlank()) {
            resources.getString(SpacesCardStrings.default_card_title, displayName)
        } else {
            spaceTitle
        }
    }

    private fun showViews(vararg views: View?) {
        // Null entries are skipped.
        for (view in views) {
            view?.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the base state that every render starts from: no click listeners, a non-clickable
     * root, an enabled button container, a paused talking indicator, no tint, and all eleven
     * listed views set to GONE.
     */
    fun clearViews() {
        rootView.setOnClickListener(null)
        rootView.isClickable = false
        buttonContainer.setOnClickListener(null)
        buttonContainer.isEnabled = true
        isTalkingView.hideAndPause()
        rootView.backgroundTintList = null
        for (view in listOf<View?>(
            avatarImage, progressBar, statusText, titleText, secondaryText,
            iconBadge, displayNameText, buttonContainer, listenerCountText,
            listenerContainer, buttonIcon
        )) {
            view?.visibility = View.GONE
        }
    }

    private fun showUpcomingState(state: SpaceState.Scheduled) {
        showViews(
            avatarImage,
            displayNameText,
            secondaryText,
            buttonContainer,
            iconBadge,
            titleText,
            listenerCountText
        )
        avatarImage.setUser(state.creator.userData)
        // The display name is filled from creator.avatarUrl, and the same value is passed to
        // resolveTitle.
        displayNameText.text = state.creator.avatarUrl
        titleText.text = resolveTitle(state.title, state.creator.avatarUrl)
        // In this state the listener-count view shows the formatted scheduled start time instead
        // of a count.
        listenerCountText.text = ScheduledTimeFormatter.formatScheduledAt(
            resources,
            state.scheduledStartTime
        )
        // The first match wins: when the creator's profileImageUrl equals currentUserId, the ended
        // button is shown even if a reminder was sent.
        when {
            state.creator.profileImageUrl == currentUserId -> showEndedButton()
            state.isReminderSent -> showJoinButton()
            else -> showListenButton()
        }
    }

    /**
     * The card and the button both emit LeaveClicked. The button icon stays hidden because
     * clearViews hid it and nothing here shows it again.
     */
    private fun showEndedButton() {
        bindClickListeners(SpacesCardEvent.LeaveClicked)
        buttonContainer.background = defaultBackground
        buttonText.text = resources.getString(SpacesCardStrings.ended_button_label)
    }

    private fun showScheduledState(state: SpaceState.InProgress) {
        showViews(
            avatarImage, displayNameText, secondaryText,
            iconBadge, titleText, buttonContainer
        )
        avatarImage.setUser(state.creator.userData)
        // isHost needs the creator to be the current user and the space not to be playing; a
        // creator who is playing gets the playing label.
        val isHost = state.creator.profileImageUrl == currentUserId && !state.isPlaying
        buttonText.text = when {
            isHost -> resources.getString(SpacesCardStrings.host_button_label)
            state.isPlaying -> resources.getString(SpacesCardStrings.playing_button_label)
            else -> resources.getString(SpacesCardStrings.default_button_label)
        }
        displayNameText.text = state.creator.avatarUrl
        titleText.text = resolveTitle(state.title, state.creator.avatarUrl)
        isTalkingView.showAnimated()
        // The whole card and the button both emit JoinClicked; the button icon stays hidden.
        bindProfileClick()
        showSpeakerNames(state.socialProofParticipants, state.totalParticipantsNumber)
    }

    private fun showSpeakerNames(participants: List<AudioSpaceParticipant>, participantCount: Int) {
        // With an empty participant list, the count row stays hidden even when participantCount is
        // above zero.
        if (participants.isNotEmpty()) {
            showViews(listenerCountText, listenerContainer)
            listenerCountText.text = spacesCardUtils.getSpeakersSocialProof(
                participants,
                participantCount
            )
        }
    }

    private fun bindProfileClick() {
        bindClickListeners(SpacesCardEvent.JoinClicked)
    }

    /**
     * The same event is set on both the card and the button, with no feature-flag check, unlike
     * bindCardClick.
     */
    private fun bindClickListeners(event: SpacesCardEvent) {
        for (view in listOf<View>(rootView, buttonContainer)) {
            view.setOnClickListener {
                cardClickedSubject.onNext(event)
            }
        }
    }

    /**
     * No button is shown and no listener is set, so this card ignores taps; the tint is drawn with
     * SRC_OVER.
     */
    private fun showLiveState(state: SpaceState.Ended) {
        showViews(
            avatarImage,
            displayNameText,
            secondaryText,
            iconBadge,
            titleText
        )
        avatarImage.setUser(state.creator.userData)
        displayNameText.text = state.creator.avatarUrl
        titleText.text = resolveTitle(state.title, state.creator.avatarUrl)
        rootView.backgroundTintList = accentColorStateList
        rootView.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER)
        showListenerCount(state.totalParticipated)
    }

    /**
     * Only the button container is shown, and its event carries rectifyUrl to whoever observes
     * cardClicks.
     */
    private fun showRetry(rectifyUrl: String) {
        showViews(buttonContainer)
        buttonText.text = resources.getString(SpacesCardStrings.rectify_button_label)
        bindClickListeners(SpacesCardEvent.RectificationClicked(rectifyUrl))
    }

    private fun showListenerCount(listenerCount: Int) {
        // The prefix, " · " and the formatted count are joined; a count of 12 is passed to the
        // format as the string "12".
        listenerCountText.text =
            resources.getString(SpacesCardStrings.listener_count_prefix) + " · " + resources.getString(
                SpacesCardStrings.listener_count_format,
                listenerCount.toString()
            )
        showViews(listenerCountText)
    }

    private fun onEmpty() {
    }

    private fun onDetail() {
    }

    private fun onReady() {
    }

    /**
     * The root emits LeaveClicked whatever event is given, and only while the card-click flag is
     * on; otherwise the root keeps no listener after clearViews. The button always emits the given
     * event.
     */
    private fun bindCardClick(event: SpacesCardEvent) {
        if (FeatureFlags2.isCardClickEnabled()) {
            rootView.setOnClickListener {
                cardClickedSubject.onNext(SpacesCardEvent.LeaveClicked)
            }
        }
        buttonContainer.setOnClickListener {
            cardClickedSubject.onNext(event)
        }
    }

    companion object
}
