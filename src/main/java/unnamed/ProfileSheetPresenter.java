/*
 * Drives a profile peek sheet for one shown user at a time. setUser stores the user, the following
 * status and the relationship flags, then updateState picks a DisplayState and applyDisplayState
 * shows or hides the view and header sections and rebinds every profile field. Menu choices,
 * header buttons and dialog buttons become follow, mute and profile-update requests on the
 * RequestDispatcher, or open report, share and profile screens. The three request listeners write
 * returned flags into the FollowManager and the sheet and run updateState again, and each ignores
 * replies for any user other than the one shown. Repository loads are held in a
 * CompositeDisposable that the constructor registers for disposal through the release
 * completable's onCompleteRun.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.twitter.report.subsystem.ReportFlowWebViewResult;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public class ProfileSheetPresenter implements ProfileSheet {
    private static final String TAG = "ProfileSheetPresenter";

    /**
     * Tag of the peek-sheet fragment in the support fragment manager; impression and item details,
     * the tweet action and the report flow all depend on finding it.
     */
    private static final String DIALOG_TAG = "profile_peek_sheet_dialog";

    private final FragmentActivity fragmentActivity;

    private final ScribeAssociation profileTarget;

    private final ProfileAnalytics analytics;
    private final ProfileView profileView;
    /**
     * Action-button header created by the dialog creator with this presenter as its listener;
     * setFlags rebinds it when relationship flags change, and applyDisplayState shows or hides it.
     */
    private final ProfileActionButtons headerController;

    private final CachedDataSource<Long, ProfileResult> userRepository;

    /**
     * Holds the subscriptions made by loadUserById so they all end together when the sheet is
     * released.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LinkClickListener avatarLoader;
    private final RequestDispatcher requestLauncher;
    /**
     * Created here rather than injected; the request listeners record follow, unfollow and mute
     * results in it and read back the flags it holds for the shown user.
     */
    private final FollowManager viewerActions;
    private final UserSettings userPreferences;
    private final UserIdentifier currentUserId;

    private final ImpressionTarget sessionScope;
    private final ShareChooserOpener reportNavigator;
    private final AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> reportFlowLauncher;
    private final ViewClickSource profileContext;
    private final ViewBinder6 profileFeatures;
    private TwitterUser profileUser;
    /**
     * Whether the current session follows the shown user; fed into flag computation, the state
     * choice, the header image attributes and the action menu.
     */
    private boolean following;
    /**
     * Computed by ProfileHelper.computeFlags in updateState; a change in these flags alone is
     * enough to trigger a re-render.
     */
    private int profileFlags;
    /**
     * Friendship flags of the shown user, kept equal to profileUser.friendshipFlags by setFlags
     * and changed ahead of the reply by toggleMute.
     */
    private int relationshipFlags;
    /**
     * Starts at NO_USER so nothing is shown before setUser; only updateState assigns it.
     */
    private DisplayState displayState = DisplayState.NO_USER;
    /**
     * Rebuilt on every setUser call and null before the first one, which is why the block and
     * unblock paths check it.
     */
    private ProfileActionHandler actionHandler;

    private final MediaResponse2.Listener<FollowRequest> followChangeListener = new MediaResponse2.Listener<FollowRequest>() {

        @Override
        public void onRequestComplete(FollowRequest setResp) {
            // A reply is applied only if it succeeded and targets the user still shown; a reply
            // arriving after the sheet switched users is dropped.
            if (setResp.getResponse().success && profileUser != null && setResp.targetUserId == profileUser.id) {
                // toggleFollow sends action 1 to follow and 3 to unfollow, so any value other than
                // 1 is handled as an unfollow.
                if (setResp.followAction == 1) {
                    viewerActions.onFollowed(profileUser.id);
                } else {
                    viewerActions.onUnfollowed(profileUser.id);
                }

                // Flags are read back from the FollowManager after it records the change; a null
                // result keeps the current flags, but updateState still runs.
                Integer flags = viewerActions.getFlagsFor(profileUser.id);
                if (flags != null) {
                    setFlags(flags);
                }
                updateState(userPreferences);
            }
        }
    };

    private final MediaResponse2.Listener<MuteRequest> muteListener = new MediaResponse2.Listener<MuteRequest>() {

        @Override
        public void onRequestComplete(MuteRequest load) {
            // On a successful reply for the shown user the FollowManager records the mute, and its
            // flags are pushed into the sheet before the state is recomputed.
            if (load.getResponse().success && profileUser != null && load.getTargetUserId() == profileUser.id) {
                viewerActions.onMuted(profileUser.id);
                Integer flags = viewerActions.getFlagsFor(profileUser.id);
                if (flags != null) {
                    setFlags(flags);
                }
                updateState(userPreferences);
            }
        }
    };

    /**
     * On success the server's flags are stored both in the follow manager and on the sheet.
     * Otherwise the bit that toggleMute set before sending is cleared.
     */
    private final MediaResponse2.Listener<ProfileUpdateRequest> profileUpdateListener = new MediaResponse2.Listener<ProfileUpdateRequest>() {

        @Override
        public void onRequestComplete(ProfileUpdateRequest set) {
            // Without a shown user there is no id to match the target against, so the reply is
            // ignored.
            if (profileUser == null) {
                return;
            }
            if (set.getResponse().success && set.getTargetUserId() == profileUser.id && set.getUserData() != null) {
                final int flags = set.getUserData().flags;
                viewerActions.setFlagsFor(profileUser.id, flags);
                setFlags(flags);
                updateState(userPreferences);
            } else if (set.getTargetUserId() == profileUser.id) {
                // This path also runs when the reply carries no user data.
                setFlags(FlagUtils.clearFlag(relationshipFlags, profileUser.isProtected ? 16384 : 1));
            }
        }
    };

    public ProfileSheetPresenter(FragmentActivity fragmentActivity,
                                 ProfileView profileView,
                                 ProfileArgs profileArgs,
                                 Session session,
                                 LinkClickListener linkClickListener,
                                 CachedDataSource<Long, ProfileResult> userRepository,
                                 ReleaseCompletable releaseCompletable,
                                 DialogCreator<ProfileActionButtons.Listener,
                                 ScribeAssociation,
                                 ProfileActionButtons> dialogCreator,
                                 RequestDispatcher requestLauncher,
                                 ProfileAnalytics analytics,
                                 ShareChooserOpener reportNavigator,
                                 AsyncResultHandler<ActivityResultKey,
                                 ReportFlowWebViewResult> reportFlowLauncher,
                                 ViewClickSource profileContext,
                                 ViewBinder6 profileFeatures) {
        sessionScope = profileArgs.impressionTarget;
        this.fragmentActivity = fragmentActivity;
        this.profileView = profileView;
        ScribeAssociation scribeAssociation = profileArgs.scribeAssociation;
        // The scribe association may be null; when present it is tagged with the profile_modal
        // component before it reaches the header and is kept for the report and share namespaces.
        if (scribeAssociation != null) {
            scribeAssociation.setComponent("profile_modal");
        }

        // The header gets this presenter as its listener, and its reply and follow controls start
        // hidden.
        this.headerController = dialogCreator.create(this, scribeAssociation);
        headerController.markReplyHidden();
        headerController.markFollowHidden();
        this.viewerActions = new FollowManager(6);
        this.userRepository = userRepository;
        // Disposing on release ends any user load still running when the sheet goes away.
        releaseCompletable.onCompleteRun(disposables::dispose);
        this.avatarLoader = linkClickListener;
        this.requestLauncher = requestLauncher;
        this.currentUserId = session.getUserIdentifier();
        this.userPreferences = session.getPrefs();
        this.profileTarget = scribeAssociation;
        this.analytics = analytics;
        this.reportNavigator = reportNavigator;
        this.reportFlowLauncher = reportFlowLauncher;
        this.profileContext = profileContext;
        this.profileFeatures = profileFeatures;
    }

    /**
     * A location URL entity wins over the plain text: its displayUrl replaces str, and the field
     * is added only when the result is non-empty.
     */
    private void showLocation(String str, TweetUrl url) {
        if (url != null) {
            str = url.displayUrl;
        }
        if (StringUtilsKt.isNotEmpty(str)) {
            profileView.addField(new ProfileFieldEvent(str, ProfileField.LOCATION));
        }
    }

    private void showUnblockHint() {
        TwitterUser tweet3 = profileUser;
        if (tweet3 == null) {
            return;
        }
        // The hint and the link label are joined by a space, and length is taken after the space
        // so the clickable span covers only the label; a 10-character hint puts the span start at
        // 11.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fragmentActivity.getString(ResourceIds73.HINT_TEXT));
        spannableStringBuilder.append(" ");
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(fragmentActivity.getString(PositiveLabelRes.UNBLOCK_LINK_LABEL));
        spannableStringBuilder.setSpan(new ClickableLinkSpan(ColorResolver2.resolve(fragmentActivity, ColorRes.LINK_COLOR)) {
            @Override
            public void onClick(View view) {
                // Clicks before setUser has built an action handler do nothing.
                if (actionHandler != null) {
                    actionHandler.unblock();
                }
            }
        }, length, spannableStringBuilder.length(), 33);
        profileView.setHintText(spannableStringBuilder);
    }

    private void bindHeader(String str, boolean z, boolean z2) {
        String str2;
        TwitterUser user = profileUser;
        // The name falls back to the screen name, and to an empty string when there is no user or
        // no screen name.
        if (user == null || StringUtilsKt.isNullOrEmpty(user.screenName)) {
            str2 = "";
        } else {
            str2 = profileUser.screenName;
        }
        if (StringUtilsKt.isNullOrEmpty(str)) {
            str = str2;
        }
        profileView.setName(str);
        profileView.setProtected(z);
        profileView.setVerified(z2);
    }

    private void bindScreenName(String str) {
        boolean isNotEmpty = StringUtilsKt.isNotEmpty(str);
        int i = 0;
        // A non-empty screen name passes 0 as the visibility argument and an empty or null one
        // passes 8.
        if (!isNotEmpty) {
            i = 8;
        }
        profileView.setScreenName(Preconditions2.orEmptyString(StringUtilsKt.addAtPrefix(str)), i);
    }

    private boolean isInterstitialVisible() {
        // True only while the state is PROFILE_INTERSTITIAL and the computed profile flags also
        // carry the interstitial flag.
        return displayState == DisplayState.PROFILE_INTERSTITIAL && InterstitialUtils.isInterstitialFlag(profileFlags);
    }

    private void loadUserById(long j, ResultConsumer<ProfileResult> consumer) {
        // Fetches on the background scheduler and delivers to the consumer on the main thread; the
        // subscription joins disposables so it ends with the sheet.
        disposables.add(userRepository.get(Long.valueOf(j)).subscribeOn(AppSchedulers.background()).observeOn(ChatOptions.mainThread()).subscribe(consumer));
    }

    private void toggleFollow(boolean z) {
        // Follow action 1 follows and 3 unfollows; followChangeListener branches on the same code,
        // and nothing is sent without a shown user.
        int i = z ? 1 : 3;
        if (profileUser != null) {
            TwitterRequest request = new FollowRequest(fragmentActivity,
                    currentUserId, profileUser.id, null, i);
            request.setListener(followChangeListener);
            requestLauncher.enqueue(request);
        }
    }

    private void updateState(UserSettings twitterPreferences) {
        // The old profileFlags is kept so the sheet re-renders when only the flags change, even if
        // the state stays the same.
        int i = profileFlags;
        profileFlags = ProfileHelper.computeFlags(following, profileUser, relationshipFlags, twitterPreferences);
        DisplayState state;
        // Checks run in priority order and the first match wins; an interstitial outranks every
        // block state, and a profile that is both blocked and withheld shows BLOCKED_PROFILE.
        if (profileUser == null) {
            state = DisplayState.NO_USER;
        } else if (InterstitialUtils.isInterstitialState(profileFlags)) {
            state = DisplayState.PROFILE_INTERSTITIAL;
        } else if (ProfileHelper.isSmartBlockedByProfile(following, relationshipFlags)) {
            state = DisplayState.SMART_BLOCKED_BY_PROFILE;
        } else if (ProfileHelper.isBlockedProfile(following, relationshipFlags)) {
            state = DisplayState.BLOCKED_PROFILE;
        } else if (ProfileHelper.isWithheldProfile(following, profileUser)) {
            state = DisplayState.WITHHELD_PROFILE;
        } else if (ProfileHelper.isProtectedNotFollowing(following, profileUser, relationshipFlags)) {
            state = DisplayState.PROTECTED_NOT_FOLLOWING;
        } else {
            state = DisplayState.NORMAL;
        }
        // An unchanged state and flags skip applyDisplayState, which would otherwise rebind every
        // profile field.
        if (displayState != state || i != profileFlags) {
            displayState = state;
            applyDisplayState();
        }
    }

    /**
     * Rebuilds the action menu from the current user and following status with this presenter as
     * its listener; runs after attach, hide and each profile bind.
     */
    private void showProfileDetails() {
        TwitterUser tweet3 = profileUser;
        if (tweet3 == null) {
            return;
        }
        ActionMenuAdapter adapter = new ActionMenuAdapter(fragmentActivity,
                tweet3, following, this, profileContext, profileFeatures);
        profileView.showActionMenu(adapter);
    }

    @Override
    public void onPause() {
        profileView.pause();
    }

    /**
     * i identifies the dialog, and onDialogButtonClick reacts to ids 4 and 5, the two that
     * onViewClick passes; i2 and i3 label the positive and negative buttons, and an i4 of 0 sets
     * no extra.
     */
    public void showActionDialog(int i, String str, int i2, int i3, int i4, String str2) {
        DialogBuilder.ListDialogBuilder builder =
                new DialogBuilder.ListDialogBuilder(i).setTitle(str).setSubtitle(str2).setPositiveButton(i2).setNegativeButton(i3);
        if (i4 != 0) {
            builder.setExtra(i4);
        }
        builder.build().setTarget(this).show(fragmentActivity.getSupportFragmentManager());
    }

    @Override
    public void onDialogButtonClick(Dialog dialog, int i, int i2) {
        // onViewClick gives dialog 4 the report-spam label on its negative button and dialog 5 on
        // its positive one, so dialog 4 acts on code -2 and dialog 5 on -1; any other id or code
        // does nothing.
        if (i != 4) {
            if (i == 5 && i2 == -1) {
                unblockUser();
            }
        } else if (i2 == -2) {
            unblockUser();
        }
    }

    @Override
    public void onVisibilityChanged(boolean z) {
    }

    @Override
    public Completable2 getImpressionDetails() {
        // Impression details come from the peek-sheet fragment when it is a PlayerControls2;
        // otherwise an empty Completable2 is returned.
        final Fragment fragment = findPeekSheetFragment();
        if (fragment instanceof PlayerControls2) {
            return ((PlayerControls2) fragment).getStream();
        }
        return Completable2.empty();
    }

    @Override
    public void onActionSelected(final int profileActionId) {
        TwitterUser tweet3 = profileUser;

        // Every action needs a shown user with a non-empty screen name; without one the selection
        // is ignored, unknown ids included.
        if (tweet3 != null && StringUtilsKt.isNotEmpty(tweet3.screenName)) {
            // Built for every action but used only by cases 3 and 4, whose confirmation dialogs
            // report back through onFollowDialogResult.
            ConfirmationListener confirmationListener = (dialog, i2, i3) -> onFollowDialogResult(profileActionId, dialog, i2, i3);

            switch(profileActionId) {
            case 0:
                AppComponent.get().getScribeLogger().logEvent("tweet_to_profile");
                ProfileNavigator.openProfile(fragmentActivity,
                                             profileUser.userId,
                                             profileUser.screenName,
                                             sessionScope,
                                             null,
                                             null);
                analytics.trackTweetClick();
                // After the profile opens, the peek-sheet fragment is told about the action when
                // it is a ConversationLabelDialog.
                Fragment fragment = findPeekSheetFragment();
                if (fragment instanceof ConversationLabelDialog) {
                    ((ConversationLabelDialog) fragment).onActionSelected(profileActionId);
                }
                return;
            case 1:
                // Block and unblock go through the handler built in setUser; with no handler the
                // click is dropped and no analytics are sent.
                if (actionHandler != null) {
                    actionHandler.block();
                    analytics.trackBlockClick();
                }
                return;
            case 2:
                if (actionHandler != null) {
                    actionHandler.unblock();
                }
                return;
            case 3:
                // Confirming this dialog calls onFollowDialogResult with id 3, which sends follow
                // action 1.
                ConfirmDialogs.showDialogWithCallback(fragmentActivity,
                                                      profileUser.screenName,
                                                      1,
                                                      fragmentActivity.getSupportFragmentManager(),
                                                      confirmationListener);
                analytics.trackMuteClick();
                return;
            case 4:
                // Confirming this one passes id 4, so toggleFollow gets false and sends follow
                // action 3.
                ConfirmDialogs.showRetryDialogWithCallback(fragmentActivity,
                                                           profileUser.screenName,
                                                           2,
                                                           fragmentActivity.getSupportFragmentManager(),
                                                           confirmationListener);
                return;
            case 5:
                FragmentActivity fragmentActivity1 = fragmentActivity;
                // The report flow needs the peek-sheet fragment to be present; without it a
                // generic error toast is shown instead.
                if (fragmentActivity1.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) == null || profileUser == null) {
                    Toasts.get().show(ToastStrings.GENERIC_ERROR, 0);
                    return;
                }
                {
                    analytics.trackSheetShown();
                    // The launch key carries the user id, the current relationship flags and, when
                    // a scribe association exists, scribe items built from its components.
                    ActivityResultKey resultKey = new ActivityResultKey().setUserId(profileUser.id).setFlags(relationshipFlags);
                    final ScribeAssociation scribeAssociation = profileTarget;
                    resultKey = resultKey.setScribeAssociation(scribeAssociation == null ? null : ScribeItems.create(scribeAssociation.getComponents(), "", ""));
                    reportFlowLauncher.launch(resultKey);
                    return;
                }
            case 6:
                {
                    final ScribeAssociation profileTarget2 = profileTarget;
                    // Without a scribe association the share namespace uses the default component
                    // prefix.
                    EventNamespace namespace = EventNamespaceBuilder.create(profileTarget2 != null ? profileTarget2.getComponents() : EventComponentPrefix.DEFAULT, "");
                    reportNavigator.openShareChooser(fragmentActivity,
                                                     new SharedUser(profileUser.id,
                                                                    profileUser.screenName,
                                                                    profileUser.name,
                                                                    profileUser.profileImage.getUrl()),
                                                     namespace);
                    analytics.trackShareClick();
                    return;
                }
            default:
                Log.e(TAG, "Unhandled Profile Action: " + profileActionId);
                return;
            }
        }
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onViewClick(View view, List<Integer> list) {
        int id = view.getId();
        Resources resources = fragmentActivity.getResources();
        // The primary header button runs toggleMute, while the secondary and tertiary buttons both
        // open a report dialog for a user with a non-empty name.
        if (id == ProfileActionButtons.PRIMARY_BUTTON_ID) {
            toggleMute();
        } else if (id == ProfileActionButtons.SECONDARY_BUTTON_ID || id == ProfileActionButtons.TERTIARY_BUTTON_ID) {
            analytics.trackOverflowClick();
            TwitterUser tweet3 = profileUser;
            if (tweet3 != null && StringUtilsKt.isNotEmpty(tweet3.name)) {
                // If any of these three relationship flags is set, dialog 4 is shown with cancel
                // as its positive button; otherwise dialog 5 puts the report-spam label there.
                if (FlagUtils.isFlag10(relationshipFlags) || FlagUtils.isFlag800(relationshipFlags) || FlagUtils.isFlag200000(relationshipFlags)) {
                    String message = resources.getString(ResourceIds73.DIALOG_MESSAGE);
                    showActionDialog(4,
                                     resources.getString(ResourceIds73.DIALOG_TITLE, profileUser.name),
                                     CommonStrings.TITLE_CANCEL,
                                     ProfileStrings.TITLE_REPORT_USER_SPAM_BUTTON,
                                     0,
                                     message);
                    return;
                }
                String string = resources.getString(ProfileStrings.TITLE_REPORT_USER);
                String string2 = resources.getString(ProfileStrings.TITLE_REPORT_USER_SPAM, profileUser.screenName);
                showActionDialog(5,
                                 string2,
                                 ProfileStrings.TITLE_REPORT_USER_SPAM_BUTTON,
                                 CommonStrings.TITLE_CANCEL,
                                 0,
                                 string);
            }
        }
    }

    @Override
    public View getView() {
        return profileView.getHeldView();
    }

    @Override
    public void onAttach() {
        // Tracking in the FollowManager starts only for a shown user, and onHide stops it for the
        // same id.
        profileView.attach();
        TwitterUser tweet3 = profileUser;
        if (tweet3 != null) {
            viewerActions.startTracking(tweet3.id);
        }
        showProfileDetails();
    }

    @Override
    public Completable2 getItemDetails() {
        // Same lookup as getImpressionDetails, but returns the fragment's source instead of its
        // stream.
        Fragment findPeekSheetFragment = findPeekSheetFragment();
        if (findPeekSheetFragment instanceof PlayerControls2) {
            return ((PlayerControls2) findPeekSheetFragment).getSource();
        }
        return Completable2.empty();
    }

    @Override
    public void onHide() {
        profileView.hideView();
        TwitterUser tweet3 = profileUser;
        if (tweet3 != null) {
            viewerActions.stopTracking(tweet3.id);
        }
        showProfileDetails();
    }


    private void bindImage(AttributeMap attributes) {
        AttributeMap filtered = ProfileHelper.filterAttributes(attributes);
        profileView.setHeaderImage(filtered, avatarLoader);
    }

    /**
     * setFlags here resets relationshipFlags to the user's friendshipFlags, which setFlags itself
     * keeps current, so each rebind reapplies the last flags a listener wrote; nothing happens
     * without a user.
     */
    private void bindProfile() {
        TwitterUser profile = profileUser;
        if (profile != null) {
            bindHeader(profile.name, profile.isProtected, profile.isVerified);
            bindScreenName(profile.screenName);
            bindImage(ProfileHelper.buildAttributes(profile, following));
            setFlags(profile.friendshipFlags);
            bindStats(profile.getBadgeLabel());
            bindFollowCounts(profile.followingCount, profile.followersCount);
            bindMessageButton();
            maybeSubscribe(profile.isProtected, profile.friendshipFlags, profile.id);
            showLocation(profile.location, LocationUrls.find(profile.locationEntities));
            showJoinDate(profile.createdAt);
            showProfileDetails();
            showUnblockHint();
        }
    }

    /**
     * Counts are set only in NORMAL and PROTECTED_NOT_FOLLOWING; in other states the view's counts
     * are left untouched.
     */
    private void bindFollowCounts(int i, int i2) {
        DisplayState state = displayState;
        if (state == DisplayState.NORMAL || state == DisplayState.PROTECTED_NOT_FOLLOWING) {
            profileView.setFollowingCount(i);
            profileView.setFollowersCount(i2);
        }
    }

    /**
     * Also limited to NORMAL and PROTECTED_NOT_FOLLOWING; the user goes to setBlockedUser unless
     * the interstitial is visible, in which case null does.
     */
    private void bindMessageButton() {
        DisplayState state = displayState;
        if (state == DisplayState.NORMAL || state == DisplayState.PROTECTED_NOT_FOLLOWING) {
            TwitterUser tweet3 = null;
            if (!isInterstitialVisible()) {
                tweet3 = profileUser;
            }
            profileView.setBlockedUser(tweet3);
        }
    }

    private void applyDisplayState() {
        // Without a user every section is hidden and the withheld view is shown, and the profile
        // rebind is skipped.
        if (profileUser == null || displayState == DisplayState.NO_USER) {
            profileView.setContainerVisibility(8);
            headerController.hideContainer();
            profileView.showWithheld();
            return;
        }
        boolean isInterstitialVisible = true ^ isInterstitialVisible();
        DisplayState state = displayState;
        if (state == DisplayState.NORMAL || state == DisplayState.PROTECTED_NOT_FOLLOWING) {
            profileView.setContainerVisibility(0);
            headerController.showContainer();
        } else if (state == DisplayState.BLOCKED_PROFILE || state == DisplayState.SMART_BLOCKED_BY_PROFILE) {
            profileView.setContainerVisibility(8);
            headerController.hideContainer();
            profileView.setBlockedUser(isInterstitialVisible ? profileUser : null);
        } else if (state == DisplayState.PROFILE_INTERSTITIAL) {
            profileView.setContainerVisibility(8);
            if (isInterstitialVisible()) {
                headerController.hideContainer();
            } else {
                headerController.showContainer();
            }
        } else if (state == DisplayState.WITHHELD_PROFILE) {
            profileView.setContainerVisibility(8);
            headerController.hideContainer();
            profileView.showWithheld();
        }
        // Every state except NO_USER ends with a full rebind of the profile fields.
        bindProfile();
    }

    private void maybeSubscribe(boolean z, int i, long j) {
        boolean z2 = true;
        if (z && !FlagUtils.isFlag1(i)) {
            z2 = false;
        }
        // Reload the user unless the viewer follows the profile or a protected profile was not followed.
        if (!following && z2) {
            loadUserById(j, profileView::bindLoadedUser);
        }
    }

    private void bindStats(BadgeLabel badgeLabel) {
        profileView.setBadge(badgeLabel);
    }

    private void showJoinDate(long j) {
        profileView.addField(new ProfileFieldEvent(ProfileHelper.formatJoinDate(j, fragmentActivity),
                                                   ProfileField.JOIN_DATE));
    }

    /**
     * This comparison must run before relationshipFlags is overwritten below, or the header would
     * never see a change; the user's friendshipFlags are written either way.
     */
    private void setFlags(int i) {
        TwitterUser tweet3 = profileUser;
        if (tweet3 != null) {
            tweet3.friendshipFlags = i;
            if (i != relationshipFlags) {
                headerController.bind(tweet3, i, fragmentActivity.getResources());
            }
        }
        // Stored even without a shown user.
        relationshipFlags = i;
        // The protected indicator follows FlagUtils.isFlag2 on every call, whether or not the
        // value changed.
        if (FlagUtils.isFlag2(i)) {
            profileView.setProtectedIndicatorVisibility(0);
        } else {
            profileView.setProtectedIndicatorVisibility(8);
        }
    }

    private void toggleMute() {
        // The click is counted before the null check, so it is recorded even without a shown user.
        analytics.trackUnblockClick();
        TwitterUser tweet3 = profileUser;
        if (tweet3 == null) {
            return;
        }
        // Protected users get bit 16384 and others get bit 1, set before the request goes out. The
        // failure listener clears the same bit.
        if (tweet3.isProtected) {
            setFlags(FlagUtils.setFlag(relationshipFlags, 16384));
        } else {
            setFlags(FlagUtils.setFlag(relationshipFlags, 1));
        }
        // The request does not notify, uses retry count -1 and carries the user's protected
        // status; profileUpdateListener then settles the bit set above.
        TwitterRequest request =
                new ProfileUpdateRequest(fragmentActivity,
                                         currentUserId, profileUser.id, sessionScope)
                        .setNotify(false)
                        .setRetryCount(-1)
                        .setProtected(profileUser.isProtected);
        request.setListener(profileUpdateListener);
        requestLauncher.enqueue(request);
    }

    private void unblockUser() {
        // Sends a MuteRequest with state -1 for the shown user; muteListener applies a successful
        // reply.
        if (profileUser != null) {
            TwitterRequest request =
                    new MuteRequest(fragmentActivity,
                                    currentUserId, profileUser.id, sessionScope)
                            .setState(-1);
            request.setListener(muteListener);
            requestLauncher.enqueue(request);
        }
    }

    /**
     * Returns null when no fragment with DIALOG_TAG is attached, which every caller treats as no
     * peek sheet.
     */
    private Fragment findPeekSheetFragment() {
        return fragmentActivity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
    }

    /**
     * Only result -1 acts; id 3 becomes a follow, and any other id, in practice 4, becomes an
     * unfollow.
     */
    private void onFollowDialogResult(int i2, Dialog dialog, int i3, int i4) {
        if (i4 == -1) {
            toggleFollow(i2 == 3);
        }
    }

    @Override
    public void setUser(TwitterUser profile,
                        UserSettings twitterPreferences) {
        // Setting an equal user is a no-op: flags, following and the action handler are kept and
        // nothing re-renders.
        if (ObjectUtils.equals(profileUser, profile)) {
            return;
        }
        profileUser = profile;
        if (profile == null) {
            // A null user clears following and flags, and updateState below then selects NO_USER
            // and hides the sections.
            following = false;
            relationshipFlags = 0;
        } else {
            // Following is checked against AppState's current session, not the session given to
            // the constructor.
            following = ProfileHelper.isFollowingUser(profile.userId,
                                                      profile.screenName,
                                                      AppState.getCurrentSession());
            relationshipFlags = profileUser.friendshipFlags;
            headerController.bind(profileUser, relationshipFlags, fragmentActivity.getResources());
        }
        // A fresh ProfileRequest and action handler are built for each new user, null included, so
        // block and unblock act on the user now shown.
        ProfileRequest profileRequest = new ProfileRequest(fragmentActivity, profileUser, following);

        actionHandler =
                new ProfileActionHandlerImpl(this, profileRequest, currentUserId, fragmentActivity, requestLauncher);

        // The state is recomputed with the preferences passed in here, while the request listeners
        // use the session preferences.
        updateState(twitterPreferences);
    }
}
