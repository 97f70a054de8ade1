/*
 * Binds one room participant's profile sheet: renderState feeds each RoomProfileViewState into
 * stateWatcher, which shows, hides and labels the action rows, follow and DM buttons, reactions
 * and cohost row. In the other direction, actions() merges the click streams of those views with
 * two subjects into a single stream of ReactionSheetEvent values. onEffect receives ProfileAction
 * effects and opens activities, starts a report, shows the color picker or shows confirmation
 * dialogs. A dialog's answer comes back later as an event pushed into actionSubject or
 * unitSubject, so the dialogs only work while something is subscribed to actions().
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.media.ui.image.ScalableImageView
import com.twitter.media.ui.image.UserImageView
import com.twitter.rooms.model.helpers.RoomUserItem
import com.twitter.rooms.utils.settings.EmojiColorPickerView
import com.twitter.rooms.utils.settings.ReactionSettingsView
import com.twitter.ui.components.button.legacy.TwitterButton
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.user.UserView
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

/**
 * Methods that need a Context get it from the nullable fragment and throw IllegalStateException
 * through error() when it is null; requireContext also throws when the fragment is not attached.
 */
class RoomProfileController(
    private val rootView: View,
    private val fragment: Fragment?,
    private val fragmentManager: FragmentManager,
    private val roomsReporter: ReportSpaceHelper,
    private val tipJarMenuDelegate: TipJarPresenter
) : MviView<RoomProfileViewState, ReactionSheetEvent, ProfileAction>, ReportSpaceHelper.ReportListener {
    /**
     * All views are looked up once, at construction, so every id must exist under rootView when
     * the controller is built.
     */
    private val removeSpeakerView: View = rootView.findViewById(R.id.room_profile_remove_user_as_speaker)
    private val inviteUserView: View = rootView.findViewById(R.id.room_profile_invite_user)
    private val addUserView: View = rootView.findViewById(R.id.room_profile_add_user)
    private val userView: UserView = rootView.findViewById(R.id.user_view)
    private val removeUserText: TypefacesTextView = rootView.findViewById(R.id.room_profile_remove_user)
    private val blockUserText: TypefacesTextView = rootView.findViewById(R.id.room_profile_block_user)
    private val reportUserText: TypefacesTextView = rootView.findViewById(R.id.room_profile_report_user)
    private val muteMicText: TypefacesTextView = rootView.findViewById(R.id.room_profile_mute_their_mic)
    private val sendDmButton: TwitterButton = rootView.findViewById(RoomSettingsIds.send_dm_button)
    private val followButton: TwitterButton = rootView.findViewById(ProfileViewIds.follow_button)
    private val reactionSettingsView: ReactionSettingsView = rootView.findViewById(R.id.room_profile_reaction_settings)
    private val emojiColorPickerView: EmojiColorPickerView = rootView.findViewById(R.id.room_profile_emoji_color_picker)
    private val reactionsContainer: View = rootView.findViewById(R.id.reactions_container)
    private val reactionContainerLayout: View = rootView.findViewById(R.id.layout_reaction_container)
    private val tipJarButton: TwitterButton = rootView.findViewById(RoomSettingsIds.tipjar_button)
    private val inviteToCohostText: TypefacesTextView = rootView.findViewById(R.id.room_profile_invite_to_cohost)
    private val pendingButton: TwitterButton = rootView.findViewById(ProfileViewIds.pending_button)
    private val blockButton: TwitterButton = rootView.findViewById(RoomSettingsIds.block_button_button)
    private val userImageView: UserImageView = rootView.findViewById(ProfileViewIds.user_image)
    private val nameText: TypefacesTextView = rootView.findViewById(RoomSettingsIds.name_item)
    private val screennameText: TypefacesTextView = rootView.findViewById(ProfileViewIds.screenname_item)
    private val avatarContainer: ViewGroup = rootView.findViewById(R.id.room_profile_avatar_container)
    private val backgroundImage: FrescoMediaImageView = rootView.findViewById(RoomSettingsIds.profile_background_image)
    private val dividerView: View = rootView.findViewById(R.id.room_profile_divider)
    private val dividerView2: View = rootView.findViewById(R.id.room_profile_divider2)
    /**
     * Dialog confirmations and back presses are pushed here. A PublishSubject does not replay, so
     * an event sent before actions() is subscribed is dropped.
     */
    private val actionSubject = PublishSubject.create<ReactionSheetEvent>()
    /**
     * Handed to RoomDialogs.showUsernameDialog; each Unit it emits becomes an OpenProfile event in
     * actions().
     */
    private val unitSubject = PublishSubject.create<Unit>()

    /**
     * resetViews runs before the first state arrives, so all action rows start hidden. Property
     * initializers and init blocks run in textual order, so this runs before stateWatcher exists.
     */
    init {
        resetViews()
        ViewCompat.setAccessibilityDelegate(backgroundImage, ActionAccessibilityDelegate())
        userView.initialize()
    }

    /**
     * Each distinct block names the state properties it is keyed to, and its body reads the
     * state's properties directly as receivers.
     */
    private val stateWatcher = watch<RoomProfileViewState> {
        distinct(
            RoomProfileViewState::canAddUser
        ) {
            addUserView.setVisibility(if (canAddUser) View.VISIBLE else View.GONE)
        }
        distinct(
            RoomProfileViewState::canInviteUser
        ) {
            inviteUserView.setVisibility(if (canInviteUser) View.VISIBLE else View.GONE)
        }
        // The mute row needs both flags. For example, canRemoveUserAsSpeaker = true with
        // canMuteUser = false shows the remove-speaker row and hides the mute row.
        distinct(
            RoomProfileViewState::canRemoveUserAsSpeaker,
            RoomProfileViewState::canMuteUser
        ) {
            removeSpeakerView.setVisibility(
                if (canRemoveUserAsSpeaker) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )

            muteMicText.setVisibility(
                if (canRemoveUserAsSpeaker && canMuteUser) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }
        // Picks one of three bind paths. The current user's own profile goes to applyUser, which
        // hides every action. Another user with a loaded user model goes to applyUserProfile. With
        // no user model it falls back to the room item; a null item changes nothing.
        distinct(
            RoomProfileViewState::audioSpaceUser,
            RoomProfileViewState::twitterUser,
            RoomProfileViewState::isConnected,
            RoomProfileViewState::isHost,
            RoomProfileViewState::isCohost,
            RoomProfileViewState::userCohostState
        ) {
            // Visibility comes from the static check on the loaded user, so a null twitterUser is
            // passed to the check as is.
            tipJarButton.setVisibility(
                if (TipJarPresenter.isTipJarEnabledFor(twitterUser)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
            // onTipJarClick reads the user back from this tag, so a render must happen before the
            // tip jar button can be clicked.
            tipJarButton.setTag(twitterUser)

            val isSelf = isSelfUser(twitterUser, audioSpaceUser)
            // Computed once and passed down as the flag that shows the remove row and picks the
            // "in space" report and block labels.
            val isCohostControllable =
                isCohostControllable(isHost, isCohost, userCohostState, audioSpaceUser)

            if (twitterUser != null && isSelf) {
                applyUser(twitterUser)
            } else if (twitterUser != null) {
                applyUserProfile(
                    twitterUser,
                    isConnected,
                    isBlocked,
                    canSendDM,
                    canFollow,
                    isCohostControllable
                )
            } else {
                bindAudioSpaceItem(audioSpaceUser, isConnected, isCohostControllable)
            }

            // Runs after the bind path on purpose: the bind paths call resetViews, which hides
            // inviteToCohostText, and this call may then show it again.
            applyCohostState(userCohostState, isSelf, isHost, isCohost)
        }

        distinct(RoomProfileViewState::emojiColors) {
            reactionSettingsView.setEmojiColors(emojiColors)
        }

        // Reactions are offered only when a DM is allowed and the room is not a replay. For
        // example, canSendDM = true with isReplay = true hides the container.
        distinct(RoomProfileViewState::canSendDM, RoomProfileViewState::isReplay) {
            reactionContainerLayout.visibility = if (canSendDM && !isReplay) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Changes the follow views only when canFollow is true; otherwise they keep whatever state
        // they had.
        distinct(
            RoomProfileViewState::isFollowing
        ) {
            if (canFollow) {
                userView.setFollowVisibility(View.VISIBLE)
                userView.setIsFollowing(isFollowing)
            }
        }
        // A pending request replaces the follow state. Clearing it restores the follow state from
        // isFollowing in the same pass.
        distinct(
            RoomProfileViewState::isFollowRequestSent
        ) {
            if (isFollowRequestSent) {
                userView.setIsPending(true)
            } else {
                userView.setIsPending(false)
                userView.setIsFollowing(isFollowing)
            }
        }
        // Blocking switches to the blocked layout. Unblocking restores the membership buttons only
        // when no follow request is pending; with a request pending this block changes nothing.
        distinct(
            RoomProfileViewState::isBlocked
        ) {
            if (isBlocked) {
                resetFollowState(userName)
            } else if (!isFollowRequestSent) {
                updateMembershipStatus(userName, isConnected, canSendDM, canFollow)
            }
        }
        // The room id is given to the tip jar presenter as the source for later menus.
        distinct(RoomProfileViewState::roomId) {
            tipJarMenuDelegate.setSource(roomId)
        }
    }

    /**
     * Restores the follow, DM and block label after an unblock. It only shows the reactions when
     * connected and followable; it never hides them, so hiding is left to other paths.
     */
    private fun updateMembershipStatus(
        s: String,
        isConnected: Boolean,
        canSendDM: Boolean,
        canFollow: Boolean
    ) {
        val context = fragment?.context ?: error("fragment context should not null")

        // The block button appears only in the blocked layout set by resetFollowState, so it is
        // hidden here.
        followButton.visibility = if (canFollow) View.VISIBLE else View.GONE
        blockButton.visibility = View.GONE
        sendDmButton.visibility = if (canSendDM) View.VISIBLE else View.GONE
        blockUserText.text = context.getString(RoomStrings.block_user, s)
        if (isConnected && canFollow) {
            reactionSettingsView.show()
            reactionsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The merged stream is subscribed to all sources together. Most clicks are mapped one to one
     * onto a fixed event, while some sources share an event: the avatar and the background both
     * give ImpressionLogged, and the block text and the block button both give CloseSheet.
     */
    override fun actions(): Observable<ReactionSheetEvent> {
        return Observable.mergeArray<ReactionSheetEvent>(
            *arrayOf(
                reportUserText
                    .clicks()
                    .map { toReportClick(it!!) },
                sendDmButton
                    .clicks()
                    .map { toSendDmClick(it!!) },
                blockUserText
                    .clicks()
                    .map { toBlockClick(it!!) },
                blockButton
                    .clicks()
                    .map { toBlockButtonClick(it!!) },
                reactionSettingsView.addedReactions().map { toReactionAdded(it) },
                reactionSettingsView.removedReactions().map { toReactionRemoved(it) },
                followButton
                    .clicks()
                    .map { toFollowClick(it!!) },
                pendingButton.clicks().map { toPendingClick(it!!) },
                avatarContainer.clicks().map { toAvatarClick(it!!) },
                backgroundImage.clicks().map { toBackgroundClick(it!!) },
                rootView.clicks().map { toProfileClick(it!!) },
                emojiColorPickerView.emojiColorSelections().map { toReactionSelected(it) },
                removeUserText.clicks().map { toRemoveUserClick(it!!) },
                addUserView.clicks().map { toAddUserClick(it!!) },
                inviteUserView.clicks().map { toInviteClick(it!!) },
                removeSpeakerView.clicks().map { toRemoveSpeakerClick(it!!) },
                muteMicText.clicks().map { toMuteClick(it!!) },
                tipJarButton.clicks().doOnNext { onTipJarClick(it!!) }.map { toTipJarClick(it!!) },
                inviteToCohostText.clicks().map { toCohostInviteClick(it!!) },
                actionSubject,
                unitSubject.map { toDismissAction(it!!) }
            )
        )
    }

    private fun toReportClick(it: Unit) = ReactionSheetEvent.RetryLoad

    private fun toSendDmClick(it: Unit) = ReactionSheetEvent.GoToSettings

    private fun toProfileClick(it: Unit) = ReactionSheetEvent.BackPressed

    /**
     * The cast requires every picker selection to be a ReactionOption.ReactionColor; any other
     * subtype throws ClassCastException inside the stream.
     */
    private fun toReactionSelected(it: ReactionOption): ReactionSheetEvent {
        it as ReactionOption.ReactionColor
        return ReactionSheetEvent.EmojiColorSelected(it.color, it.emoji)
    }

    private fun toRemoveUserClick(it: Unit) = ReactionSheetEvent.PressReaction

    private fun toAddUserClick(it: Unit) = ReactionSheetEvent.OpenSheet

    private fun toInviteClick(it: Unit) = ReactionSheetEvent.FlagMessage

    private fun toRemoveSpeakerClick(it: Unit) = ReactionSheetEvent.NavigateBack

    private fun toMuteClick(it: Unit) = ReactionSheetEvent.HideSheet

    /**
     * Opens the tip jar menu as a side effect in doOnNext, before the click is mapped to its
     * event. It relies on the tag set during render holding the user.
     */
    private fun onTipJarClick(xp: Unit) {
        tipJarMenuDelegate.show(tipJarButton, tipJarButton.tag as TwitterUser)
    }

    private fun toTipJarClick(it: Unit) = ReactionSheetEvent.ShowSettings

    private fun toCohostInviteClick(it: Unit) = ReactionSheetEvent.ToggleEmojiPicker

    private fun toBlockClick(it: Unit) = ReactionSheetEvent.CloseSheet

    private fun toDismissAction(it: Unit) = ReactionSheetEvent.OpenProfile

    private fun toBlockButtonClick(it: Unit) = ReactionSheetEvent.CloseSheet

    private fun toReactionAdded(it: ReactionOption) = ReactionSheetEvent.PrivateReactionButtonClicked(it)

    private fun toReactionRemoved(it: ReactionOption) = ReactionSheetEvent.PrivateReactionButtonLongClicked(it)

    private fun toFollowClick(it: Unit) = ReactionSheetEvent.UndoReaction

    private fun toPendingClick(it: Unit) = ReactionSheetEvent.YesConfirmed

    private fun toAvatarClick(it: Unit) = ReactionSheetEvent.ImpressionLogged

    private fun toBackgroundClick(it: Unit) = ReactionSheetEvent.ImpressionLogged

    /**
     * Blocked layout: the block button is shown, follow and pending are cleared and hidden, and
     * the block row is relabeled to unblock. DM becomes INVISIBLE, which keeps its layout space,
     * unlike the GONE used elsewhere.
     */
    private fun resetFollowState(s: String) {
        val context = fragment?.context ?: error("fragment context should not null")
        blockButton.visibility = View.VISIBLE
        userView.setIsPending(false)
        userView.setIsFollowing(false)
        userView.setFollowVisibility(View.GONE)
        userView.setPendingVisibility(View.GONE)
        sendDmButton.visibility = View.INVISIBLE
        blockUserText.text =
            context.getString(RoomStrings.unblock_user, s)
        reactionSettingsView.hide()
        reactionsContainer.visibility = View.GONE
    }

    /**
     * When MapUtils.isEmpty reports the content empty, the result is AttributeMap.EMPTY. Otherwise
     * each match of TweetPatterns.WHITESPACE in the text becomes one space, and the metadata and
     * entity map are passed through unchanged.
     */
    private fun sanitizeDescription(content: AttributeMap?): AttributeMap {
        return if (MapUtils.isEmpty(content)) AttributeMap.EMPTY else AttributeMap(
            TweetPatterns.WHITESPACE.matcher(content!!.getText()).replaceAll(" "),
            content.getMetadata(),
            content.getEntityMap()
        )
    }

    /**
     * A host can always act on the viewed user. A cohost can only act on a non-null user who is
     * neither the primary admin nor a cohost. Example: isHost = false, isCohost = true, viewed
     * state COHOST gives false.
     */
    private fun isCohostControllable(
        isHost: Boolean,
        isCohost: Boolean,
        viewedUserCohostState: CohostState,
        viewedUser: RoomUserItem?
    ): Boolean {
        return isHost || (isCohost && viewedUser != null && !viewedUser.isPrimaryAdmin && viewedUserCohostState != CohostState.COHOST)
    }

    /**
     * Hides only the DM, block, report and remove rows, the dividers, the reactions and the cohost
     * row. Follow, pending, tip jar, add, invite, remove-speaker and mute keep the visibility
     * their own blocks set.
     */
    private fun resetViews() {
        sendDmButton.visibility = View.GONE

        blockUserText.visibility = View.GONE
        reportUserText.visibility = View.GONE
        removeUserText.visibility = View.GONE
        dividerView.visibility = View.GONE
        dividerView2.visibility = View.GONE
        reactionsContainer.visibility = View.GONE
        inviteToCohostText.visibility = View.GONE

        reactionSettingsView.hide()
    }

    /**
     * True when either the loaded user's id or the room item's user id equals the current account
     * id, so a match in either source is enough.
     */
    private fun isSelfUser(user: TwitterUser?, audioSpaceUser: RoomUserItem?): Boolean {
        return (user != null && user.userId == UserIdentifier.getCurrent().getId()) || ((audioSpaceUser != null) && (audioSpaceUser.twitterUserId.toLong() == UserIdentifier.getCurrent().getId()))
    }

    /**
     * Back presses are routed into the event stream as QuickReply rather than handled here.
     */
    override fun onBackPressed() {
        actionSubject.onNext(ReactionSheetEvent.QuickReply)
    }

    /**
     * Each branch delegates to one helper. The confirm branches only show a dialog; the user's
     * choice returns later as an event on actionSubject.
     */
    override fun onEffect(effect: ProfileAction) {
        when (effect) {
            is ProfileAction.OpenDmConversation -> {
                openProfile(effect.userId.toLong())
            }
            is ProfileAction.OpenUserProfile -> {
                openConversation(effect.username, effect.userId)
            }
            is ProfileAction.ReportUser -> {
                sendRoomReport(
                    effect.userId,
                    effect.username,
                    effect.roomId,
                    effect.startedAt,
                    effect.showLeaveSpaceButton,
                    effect.showReportToast
                )
            }
            is ProfileAction.ConfirmUnfollowPending -> {
                showDismissDialog(effect.username)
            }
            is ProfileAction.ConfirmBlock -> {
                showRemoveUserDialog(effect.username)
            }
            is ProfileAction.ConfirmUnblock -> {
                showUnblockDialog(effect.username)
            }
            is ProfileAction.ConfirmUnfollow -> {
                showReportDialog(effect.username)
            }
            is ProfileAction.ConfirmRemoveAsCohost -> {
                showCohostDialog(effect.username)
            }
            is ProfileAction.ConfirmRemoveAsSpeaker -> {
                openExternalLink(effect.username, rootView.context)
            }
            is ProfileAction.OpenColorPicker -> {
                // The picker is first set to a plain reaction for the effect's emoji type, and
                // only then shown.
                emojiColorPickerView.setReaction(ReactionOption.Reaction(effect.emojiType))
                emojiColorPickerView.show()
            }
            is ProfileAction.Dismissed -> {
                emojiColorPickerView.hide()
            }
        }
    }

    /**
     * Builds the intent from an object carrying only the user id. FLAG_ACTIVITY_NEW_TASK is added
     * before startActivity.
     */
    private fun openProfile(l: Long) {
        (fragment?.requireContext()
            ?: error("fragment context should not null")).let { context ->
            context.startActivity(IntentFactory2.getInstance().createIntentForArgs(context, ObjectBuilder.Builder().setUserId(l).build()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            )
        }
    }

    /**
     * Starts a conversation intent keyed by the numeric id and the username, also with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun openConversation(s: String, l: Long) {
        fragment?.requireContext()?.let { context ->
            context.startActivity(ConversationIntentBuilder().conversationId(l).username(s).buildIntent(context).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } ?: error("fragment context should not null")
    }

    /**
     * A null room id (s3) means nothing is reported. Otherwise the reporter receives the room id
     * first and this controller as its ReportListener.
     */
    private fun sendRoomReport(
        s1: String,
        s2: String,
        s3: String?,
        l: Long,
        showLeaveSpaceButton: Boolean,
        showReportToast: Boolean
    ) {
        s3?.let {
            roomsReporter.report(
                it,
                s1,
                l,
                s2,
                true,
                showLeaveSpaceButton,
                showReportToast,
                this
            )
        }
    }

    /**
     * A null item leaves the views untouched. When disconnected, only the name and username are
     * set, and every action row is hidden before the early return.
     */
    private fun bindAudioSpaceItem(item: RoomUserItem?, isConnected: Boolean, isCohostControllable: Boolean) {
        item?.let {
            val context = fragment?.requireContext() ?: error("fragment context should not null")
            nameText.text = it.name
            screennameText.text = it.username
            if (!isConnected) {
                hideFollowControls(true)
                return
            }
            dividerView2.visibility = View.VISIBLE

            // With isCohostControllable = true, the row shows remove_user formatted with the
            // username, and the report label switches to report_user_in_space.
            removeUserText.visibility = if (isCohostControllable) {
                removeUserText.text = context.getString(RoomStrings.remove_user, it.username)
                View.VISIBLE
            } else {
                View.GONE
            }
            reportUserText.visibility = View.VISIBLE
            reportUserText.text = if (isCohostControllable) context.getString(
                RoomStrings.report_user_in_space, it.username
            ) else context.getString(RoomStrings.report_user, it.username)

            // A room item has no block, DM or blocked data here, so the block row and DM stay
            // hidden and follow is treated as allowed.
            applyUserActions(false, false, true, false, it.username, isCohostControllable)
        }
    }

    /**
     * For the current user, resetViews hides every block, report, remove and DM action after the
     * user is bound.
     */
    private fun applyUser(zz: TwitterUser) {
        userView.setUser(zz)
        userView.refresh()
        resetViews()
    }

    /**
     * When the flag is false, the follow and pending buttons are hidden too. For example,
     * applyUserProfile passes canFollow, so a disconnected viewer with canFollow = false loses
     * both buttons.
     */
    private fun hideFollowControls(hideDmAndTip: Boolean) {
        resetViews()

        if (!hideDmAndTip) {
            followButton.visibility = View.GONE
            pendingButton.visibility = View.GONE
        }
    }

    /**
     * Binds a loaded user other than the current one. The description is whitespace-collapsed and
     * capped at two lines.
     */
    private fun applyUserProfile(
        zz: TwitterUser,
        isConnected: Boolean,
        showBlocked: Boolean,
        canSendDm: Boolean,
        canFollow: Boolean,
        isCohostControllable: Boolean
    ) {
        val context = fragment?.requireContext() ?: error("fragment context should not null")

        userView.setUser(zz)
        userView.setProfileDescriptionMaxLines(2)
        userView.setProfileDescription(sanitizeDescription(zz.profileDescription))

        val bannerUrl = zz.profileHeaderImageUrl
        // Without a banner URL, backgroundImage keeps whatever image it already holds. With one,
        // the rounding uses the banner radius for the first two values and zero for the last two.
        if (bannerUrl != null) {
            val radius = context.resources.getDimension(RoomDimens.profile_banner_corner_radius)
            backgroundImage.setImageRequest(ImageMapper.toImageSource(bannerUrl, Size3.ZERO))
            backgroundImage.setScaleType(ScalableImageView.ScaleType.FILL)
            backgroundImage.setRoundingStrategy(
                EdgeInsets2.create(radius, radius, 0F, 0F)
            )
        }
        userView.setDescriptionVisible(false)

        // When connected, the block row is always shown and a null username becomes an empty
        // string in the labels.
        if (isConnected) {
            applyUserActions(true, canSendDm, canFollow, showBlocked, zz.username ?: "", isCohostControllable)
        } else {
            hideFollowControls(canFollow)
        }
    }

    /**
     * showRemoveUserAsSpeaker drives both the remove row and the label variants. The block label
     * is chosen in this order: block_and_remove_user first, then unblock_user when blocked, else
     * block_user.
     */
    private fun applyUserActions(
        showBlockUser: Boolean,
        showDM: Boolean,
        canFollow: Boolean,
        showBlocked: Boolean,
        username: String,
        showRemoveUserAsSpeaker: Boolean
    ) {
        val context = fragment?.requireContext() ?: error("fragment context should not null")
        blockUserText.visibility = if (showBlockUser) {
            View.VISIBLE
        } else {
            View.GONE
        }

        sendDmButton.visibility = if (showDM) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The second divider is shown whenever actions are applied, even when the block and DM
        // rows are hidden.
        dividerView2.visibility = View.VISIBLE

        removeUserText.visibility = if (showRemoveUserAsSpeaker) {
            removeUserText.text = context.getString(RoomStrings.remove_user, username)
            View.VISIBLE
        } else {
            View.GONE
        }
        reportUserText.visibility = View.VISIBLE
        reportUserText.text = if (showRemoveUserAsSpeaker) context.getString(
            RoomStrings.report_user_in_space, username
        ) else context.getString(RoomStrings.report_user, username)

        blockUserText.text = if (showRemoveUserAsSpeaker) context.getString(
            RoomStrings.block_and_remove_user, username
        ) else if (!showBlocked) context.getString(RoomStrings.block_user, username) else context.getString(
            RoomStrings.unblock_user, username
        )

        // When canFollow is true, follow and pending are left to the stateWatcher follow blocks.
        if (!canFollow) {
            followButton.visibility = View.GONE
            pendingButton.visibility = View.GONE
        }

        // Example: showBlocked = false with canFollow = true shows the reactions; any other
        // combination hides them.
        if (!showBlocked && canFollow) {
            reactionSettingsView.show()
            reactionsContainer.visibility = View.VISIBLE
        } else {
            reactionSettingsView.hide()
            reactionsContainer.visibility = View.GONE
        }
    }

    /**
     * Has no effect unless the cohosts flag is on. A host sees a label chosen by the viewed user's
     * state, shown for anyone except themselves. A cohost viewing themselves sees the leave label.
     * In every other case the row is left as it was.
     */
    private fun applyCohostState(es: CohostState, isSelf: Boolean, isHost: Boolean, isCohost: Boolean) {
        if (FeatureFlags2.isCohostsEnabled()) {
            if (isHost) {
                // As an expression this when must cover every CohostState value, so a new value
                // needs a branch here before it will compile.
                val inviteToCohostTextRes = when (es) {
                    CohostState.INVITED -> rootView.context.getString(RoomStrings.cohost_invite_sent)
                    CohostState.COHOST -> rootView.context.getString(RoomStrings.remove_cohost)
                    CohostState.DEFAULT -> rootView.context.getString(RoomStrings.invite_to_cohost)
                }
                inviteToCohostText.text = inviteToCohostTextRes
                if (!isSelf) {
                    inviteToCohostText.visibility = View.VISIBLE
                }
            } else if (isCohost && isSelf) {
                inviteToCohostText.text = rootView.context.getString(
                    RoomStrings.leave_cohost
                )
                inviteToCohostText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each call feeds the whole state to stateWatcher, which runs the distinct blocks above.
     */
    override fun renderState(state: RoomProfileViewState) = stateWatcher.update(state)

    /**
     * Only the positive button produces an event; cancel and any other button are ignored.
     */
    private fun showRemoveUserDialog(s: String) {
        val context = fragment?.context ?: error("fragment context should not null")

        val dialog = ListDialogBuilder(5)
                .setTitle(context.getString(ProfileDialogStrings.remove_user_dialog_title, s))
                .setMessage(context.getString(ProfileDialogStrings.remove_user_dialog_message, s))
                .setPositiveButton(RoomStrings.remove_user_confirm)
                .setNegativeButton(CommonStrings.cancel)
                .create()
            (dialog as ListDialog)
                .apply {
                    setOnButtonClickListener { dialog, _, which ->
                        onRemoveUserConfirmed(dialog, which)
                    }
                    show(fragmentManager)
                }
    }

    private fun onRemoveUserConfirmed(dialog: Dialog, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The removal itself happens downstream of the event; this method only signals the
            // confirmation.
            actionSubject.onNext(ReactionSheetEvent.DismissSheet)
        }
    }

    private fun showDismissDialog(s: String) {
        val context = fragment?.context ?: error("fragment context should not null")

        // Confirmation for one user; the username fills the message but not the title, which is a
        // fixed resource.
        val dialog = ListDialogBuilder(6)
            .setTitleRes(ProfileDialogStrings.dismiss_dialog_title)
            .setMessage(context.getString(ProfileDialogStrings.dismiss_dialog_message, s))
            .setPositiveButton(ProfileDialogStrings.dismiss_dialog_confirm)
            .setNegativeButton(CommonStrings.cancel)
            .create()
        (dialog as ListDialog)
            .apply {
                setOnButtonClickListener { dialog, _, which ->
                    onDismissConfirmed(dialog, which)
                }
                show(fragmentManager)
            }
    }

    private fun onDismissConfirmed(dialog: Dialog, which: Int) {
        // Only a positive answer is forwarded, as ExpandSheet.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            actionSubject.onNext(ReactionSheetEvent.ExpandSheet)
        }
    }

    /**
     * Here the positive slot holds the cancel label and the negative slot holds the secondary
     * action; both buttons produce events.
     */
    private fun showCohostDialog(s: String) {
        val context = fragment?.context ?: error("fragment context should not null")

        val dialog = ListDialogBuilder(9)
            .setTitle(context.getString(RoomStrings.cohost_dialog_title, s))
            .setMessage(context.getString(RoomStrings.cohost_dialog_message, s))
            .setPositiveButton(CommonStrings.cancel)
            .setNegativeButton(RoomStrings.cohost_dialog_secondary)
            .create()

        (dialog as ListDialog)
            .apply {
                setOnButtonClickListener { dialog, _, which ->
                    onCohostDialogResult(dialog, which)
                }
                show(fragmentManager)
            }
    }

    /**
     * The negative button gives MoreOptions and the positive button gives LoadMore; any other
     * value emits nothing.
     */
    private fun onCohostDialogResult(dialog: Dialog, which: Int) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            actionSubject.onNext(ReactionSheetEvent.MoreOptions)
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            actionSubject.onNext(ReactionSheetEvent.LoadMore)
        }
    }

    /**
     * unitSubject is passed to the dialog helper, so whatever it emits reaches actions() as
     * OpenProfile.
     */
    private fun openExternalLink(s: String, context: Context) {
        RoomDialogs.showUsernameDialog(context, s, unitSubject)
    }

    /**
     * Unblock confirmation: the positive button is labeled unblock and the negative button
     * decline.
     */
    private fun showUnblockDialog(s: String) {
        val context = fragment?.context ?: error("fragment context should not null")

        val alertDialog = ListDialogBuilder(7)
                .setTitleRes(ProfileDialogStrings.unblock_dialog_title)
                .setMessage(context.getString(ProfileDialogStrings.unblock_dialog_message, s))
                .setPositiveButton(CommonStrings.unblock)
                .setNegativeButton(CommonStrings.decline)
                .create()
            (alertDialog as ListDialog)
                .apply {
                    setOnButtonClickListener { dialog, _, which ->
                        onUnblockConfirmed(dialog, which)
                    }
                    show(fragmentManager)
                }
    }

    /**
     * Only the positive button emits ViewShown; decline and dismissal emit nothing.
     */
    private fun onUnblockConfirmed(dialog: Dialog, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            actionSubject.onNext(ReactionSheetEvent.ViewShown)
        }
    }

    /**
     * The title is formatted with the username, and the message is a fixed string.
     */
    private fun showReportDialog(s: String) {
        val context = fragment?.context ?: error("fragment context should not null")

        val alertDialog = ListDialogBuilder(6)
                .setTitle(context.getString(ProfileDialogStrings.report_dialog_title, s))
                .setMessage(context.getString(ProfileDialogStrings.report_dialog_message))
                .setPositiveButton(ProfileDialogStrings.report_dialog_confirm)
                .setNegativeButton(CommonStrings.cancel)
                .create()
            (alertDialog as ListDialog)
                .apply {
                    setOnButtonClickListener { dialog, _, which ->
                        onReportConfirmed(dialog, which)
                    }
                    show(fragmentManager)
                }
    }

    /**
     * Only the positive button is forwarded, as WaitComplete.
     */
    private fun onReportConfirmed(dialog: Dialog, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            actionSubject.onNext(ReactionSheetEvent.WaitComplete)
        }
    }

    /**
     * Builds a controller for a given root view; the implementation must supply the fragment,
     * fragment manager, reporter and tip jar presenter.
     */
    interface Factory {
        fun create(rootView: View): RoomProfileController
    }
}
