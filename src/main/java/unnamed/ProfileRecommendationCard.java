/*
 * A card that shows a recommended user's profile with its own follow toggle. The constructor
 * inflates the card layout, fills its ViewStub with the profile details, moves the holder's follow
 * button into the profile view's button container, and registers the tweet session with
 * followManager. While the card is started, it subscribes to the user cache for the tweet's
 * original id and rebinds the profile and follow state on each update. Tapping the button flips it
 * at once and runs a follow or unfollow event. Tapping the card logs a "profile_click" event and
 * opens the profile.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.twitter.ui.components.button.legacy.ToggleTwitterButton;
import com.twitter.ui.user.ProfileCardView;
import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class ProfileRecommendationCard extends ItemCardBase<ProfileRecommendationCard.ProfileCardState> {

    public static class ProfileCardState {
    }

    /**
     * Owns the separately inflated follow button layout, whose root view is later added into the
     * profile card's button container.
     */
    static class CardViewHolder extends BaseViewHolder2 {

        private final ToggleTwitterButton followButton;

        private CardViewHolder(LayoutInflater inflater) {
            // Inflated with no parent and no attach, so the view has no layout params until
            // setupProfileCard adds it with its own RelativeLayout params.
            super(inflater.inflate(ProfileLayoutIds.followButtonLayout, null, false));

            followButton = (ToggleTwitterButton) getHeldView().findViewById(ProfileCardIds.followToggle);
        }

        void setFollowTouchListener(ButtonTouchListener listener) {
            followButton.setOnTouchListener(listener);
        }

        void setFollowing(boolean isFollowing) {
            followButton.setToggledOn(isFollowing);
        }
    }

    //region Instance variables

    private final Activity activity;
    private final Context appContext;
    private final Tweet2 sessionInfo;
    private final ScribeAssociation2 profile;
    private final BoundedQueue followManager;
    private final ImpressionLogger cardHelper;
    private final UserIdentifier currentUser;
    private final CardViewHolder cardViewHolder;
    private final ProfileCardView profileCardView;
    private final UserScopedCache userCache;

    private final CompositeDisposable subscriptions;

    //endregion

    public ProfileRecommendationCard(final ViewLifecycle2 lifecycle,
                                     final Activity activity,
                                     final Tweet2 tweetSessionInfo,
                                     final BoundedQueue followManager,
                                     final ScribeAssociation2 profile) {
        // The public constructor builds a fresh holder from the activity's inflater; the
        // package-private one below accepts a ready-made holder.
        this(lifecycle, activity, tweetSessionInfo, followManager, profile,
                new CardViewHolder(activity.getLayoutInflater())
        );
    }

    ProfileRecommendationCard(final ViewLifecycle2 lifecycle,
                              final Activity activity,
                              final Tweet2 tweetSessionInfo,
                              final BoundedQueue followManager,
                              final ScribeAssociation2 profile,
                              final CardViewHolder cardViewHolder) {
        super(lifecycle);

        this.activity = activity;
        // The logger, the user cache and follow events are given the application context. The
        // activity itself is used only for inflating and for launching the profile.
        this.appContext = activity.getApplicationContext();
        this.sessionInfo = tweetSessionInfo;
        this.profile = profile;
        this.followManager = followManager;
        this.cardHelper = ImpressionLogger.create(appContext, profile);

        this.currentUser = UserIdentifier.getCurrent();
        this.cardViewHolder = cardViewHolder;
        this.userCache = UserScopedCache.create(appContext, currentUser);

        this.subscriptions = new CompositeDisposable();

        // The card layout must be inflated and set before the stub lookup below, because
        // inflateProfileCard searches for the stub inside this view.
        final View holder = activity.getLayoutInflater().inflate(CardLayoutIds.card, null, false);
        setContentView(holder);

        // profileCardView must be assigned before setupProfileCard runs, since that method
        // configures it and adds the follow button into it.
        this.profileCardView = inflateProfileCard(holder, ProfileLayoutIds.profileDetails);

        setupFollowToggle();
        setupProfileCard(holder);

        followManager.track(tweetSessionInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start adds a new user-cache subscription; onStop clears it again, so updates reach
        // the card only between onStart and onStop.
        subscriptions.add(observeUser());
    }

    @Override
    public void onStop() {
        // CompositeDisposable.clear disposes the subscriptions but leaves the container usable, so
        // a later onStart can add a new one.
        subscriptions.clear();
    }

    /**
     * The card ignores bound state; its content comes from the user cache subscription instead.
     */
    @Override
    protected void onBind(ProfileCardState profileCardState) {

    }

    private void setupFollowToggle() {
        // Only a tap recognised by ButtonTouchListener reaches onFollowToggled.
        cardViewHolder.setFollowTouchListener(new ButtonTouchListener(cardViewHolder.followButton) {
            @Override
            public void onTap(View v, MotionEvent event) {
                onFollowToggled();
            }
        });
    }

    private void setupProfileCard(View stubView) {
        TouchListener touchListener = new TouchListener() {
            @Override
            public void onTap(View v, MotionEvent event) {
                openProfile();
            }
        };
        // The same listener is attached to the card root inside the stub view and to the profile
        // view below, so a tap on either opens the profile.
        touchListener.addTarget(stubView.findViewById(ProfileStubIds.cardRoot));

        profileCardView.setOnTouchListener(touchListener);
        profileCardView.setBackgroundDrawable(null);
        profileCardView.applyCompactLayout();
        profileCardView.setUserImageSize(-4);
        profileCardView.setProfileDescriptionMaxLines(DisplayConfig.getDescriptionMaxLines());
        profileCardView.setFollowVisibility(View.GONE); // the card adds its own follow button
        final RelativeLayout.LayoutParams followParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        followParams.addRule(RelativeLayout.BELOW, ProfileCardIds.screenName);
        // In right-to-left locales the follow button sits at the parent's left edge, otherwise at
        // its right edge, below the screen name.
        int alignment = (LocaleUtils.isRtl()) ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT;
        followParams.addRule(alignment, -1);
        followParams.topMargin = LocaleUtils.dpToPx(12.0F);
        followParams.rightMargin = LocaleUtils.dpToPx(12.0F);
        ((ViewGroup) profileCardView.findViewById(ProfileCardIds.buttonContainer))
                .addView(cardViewHolder.getHeldView(), followParams);
    }

    private static ProfileCardView inflateProfileCard(View cardView,
                                                      int profileId) {
        // The stub is given the layout resource and then inflated, which replaces it in the
        // hierarchy. The profile view is then looked up by id in the card view. A ViewStub can be
        // inflated only once, and the constructor is the only caller here.
        final ViewStub profileDetailStub = (ViewStub) cardView.findViewById(ProfileStubIds.profileStub);
        profileDetailStub.setLayoutResource(profileId);
        profileDetailStub.inflate();

        return (ProfileCardView) cardView.findViewById(ProfileCardIds.profileDetailsView);
    }


    /**
     * The argument is the state before the tap: true produces an "unfollow" action and false a
     * "follow" action, both under the "user_recommendation" element.
     */
    private FollowEvent buildFollowEvent(boolean isFollowing) {
        return FollowActions.FACTORY.create(appContext, currentUser, cardHelper)
                .setTweet(sessionInfo)
                .setFollowManager(followManager)
                .setElement("user_recommendation")
                .setAction(isFollowing ? "unfollow" : "follow")
                .build();
    }

    /**
     * The friendship is pushed to followManager as well as to the button, so the next
     * onFollowToggled reads an up-to-date following state.
     */
    private void bindUser(TwitterUser user) {
        profileCardView.setUser(user);
        followManager.updateFriendship(user.userId, user.friendship);
        cardViewHolder.setFollowing(FlagUtils2.isFollowing(user.friendship));
    }

    /**
     * The cache is observed for the tweet's original author id, and empty optionals are dropped so
     * that bindUser only ever receives a user.
     */
    private Disposable observeUser() {
        return userCache.observe(UserIdentifier.fromId(sessionInfo.getOriginalId()))
                .filter(NullableOptional::isPresent)
                .map(NullableOptional::get)
                .subscribe(this::bindUser);
    }

    private void openProfile() {
        // The event namespace is built from the scribe association, the tweet's display text,
        // "user_recommendation" and "profile_click".
        final String context = ClientEventLog.namespace(
                profile,
                Tweet2.displayTextOf(sessionInfo),
                "user_recommendation",
                "profile_click");

        final ClientEventLog eventLog = new ClientEventLog();
        ProfileLogHelper.addTweetInfo(eventLog, appContext, sessionInfo, null);
        ProfileLogHelper.addUserInfo(eventLog, sessionInfo.getOriginalId(), sessionInfo.socialContext, null);
        Analytics.log(((ClientEventLog) eventLog.setEventNamespace(context))
                        .setAssociation(profile)
        );
        // The profile is opened for the same original id that was logged, with the display name
        // and social context from the session info.
        ProfileLauncher.start(
                activity,
                UserIdentifier.fromId(sessionInfo.getOriginalId()),
                sessionInfo.getDisplayName(),
                sessionInfo.socialContext,
                profile,
                null);
    }

    /**
     * The button flips immediately, before the event runs, and the old state is passed on. For
     * example, if currentlyFollowing is true, the button turns off and an "unfollow" event
     * executes.
     */
    void onFollowToggled() {
        boolean currentlyFollowing = followManager.isFollowing(sessionInfo.getOriginalId());
        cardViewHolder.setFollowing(!currentlyFollowing);
        buildFollowEvent(currentlyFollowing).execute();
    }
}
