/*
 * Manages a profile's row of action buttons. The constructor looks up each button in the given
 * container and sends every click to one listener. bind then chooses which buttons show for a
 * user, based on the flag bits, the mutual follow state, the session and feature switches.
 * Visibility is reset and recomputed on every bind, except that markReplyHidden and
 * markFollowHidden set flags that are never cleared. Each click is forwarded to the ClickHandler
 * together with the id list gathered at the end of the latest bind.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

public class ProfileActionButtons implements View.OnClickListener {
    /**
     * These ids are public, so a ClickHandler can compare a clicked view's id with them.
     */
    public static final int FOLLOW_BUTTON_ID = ProfileButtonIds.follow_button;
    public static final int PRIMARY_BUTTON_ID = ProfileButtonIds.primary_button;
    public static final int SECONDARY_BUTTON_ID = ProfileButtonIds.secondary_button;
    public static final int TERTIARY_BUTTON_ID = ProfileButtonIds.tertiary_button;
    public static final int QUATERNARY_BUTTON_ID = ProfileButtonIds.quaternary_button;
    public static final int RETWEET_BUTTON_ID = ProfileButtonIds.retweet_button;
    public static final int UNFOLLOW_BUTTON_ID = ProfileButtonIds.unfollow_button;
    public static final int MUTE_BUTTON_ID = ProfileButtonIds.mute_button;
    public static final int BLOCK_BUTTON_ID = ProfileButtonIds.block_button;
    public static final int REPORT_BUTTON_ID = ProfileButtonIds.report_button;
    public static final int SHARE_BUTTON_ID = ProfileButtonIds.share_button;
    public static final int COPY_BUTTON_ID = ProfileButtonIds.copy_button;
    public static final int PIN_BUTTON_ID = ProfileButtonIds.pin_button;
    public static final int INVITE_BUTTON_ID = ProfileButtonIds.invite_button;
    public static final int MESSAGE_BUTTON_ID = ProfileButtonIds.message_button;
    public static final int PROFILE_BUTTON_ID = ProfileButtonIds.profile_button;

    /**
     * This Session is used for mutual follow, follow eligibility and login checks; it is separate
     * from the Android Resources passed to bind.
     */
    private final Session resources;
    private final Button followButton;
    private final Button primaryButton;
    private final Button secondaryButton;
    private final Button tertiaryButton;
    private final Button quaternaryButton;
    private final Button unfollowButton;
    private final Button retweetButton;
    private final Button muteButton;
    private final Button blockButton;
    private final Button reportButton;
    private final LinearLayout container;
    private final Button shareButton;
    private final Button copyButton;
    private final Button pinButton;
    private final Button inviteButton;
    private final Button messageButton;
    private final Button profileButton;
    private final ClickHandler clickHandler;
    private final ContactCollector contactCollector;
    private final ScribeAssociation2 imageLoader;
    /**
     * A new listener is created on every bind for the bound user's id and receives that bind's
     * on*Shown notifications.
     */
    private ProfileActionListener actionCallback;
    /**
     * Once set, these flags are never cleared, so the pin or follow button stays hidden on every
     * later bind.
     */
    private boolean replyHidden;
    private boolean followHidden;
    /**
     * This stays null until the first bind; after that it holds the ids from the latest bind,
     * which onClick forwards.
     */
    private List<Integer> selectedIds;


    /**
     * Each lookup is cast to Button and used right away to attach this listener, so the container
     * must hold a Button for every id or construction throws. All sixteen buttons share this one
     * listener.
     */
    public ProfileActionButtons(ClickHandler clickHandler, LinearLayout container, Session resources, ScribeAssociation2 imageLoader) {
        this.resources = resources;
        this.clickHandler = clickHandler;
        this.followButton = (Button) container.findViewById(FOLLOW_BUTTON_ID);
        followButton.setOnClickListener(this);
        this.primaryButton = (Button) container.findViewById(PRIMARY_BUTTON_ID);
        primaryButton.setOnClickListener(this);
        this.secondaryButton = (Button) container.findViewById(SECONDARY_BUTTON_ID);
        secondaryButton.setOnClickListener(this);
        this.tertiaryButton = (Button) container.findViewById(TERTIARY_BUTTON_ID);
        tertiaryButton.setOnClickListener(this);
        this.quaternaryButton = (Button) container.findViewById(QUATERNARY_BUTTON_ID);
        quaternaryButton.setOnClickListener(this);
        this.unfollowButton = (Button) container.findViewById(UNFOLLOW_BUTTON_ID);
        unfollowButton.setOnClickListener(this);
        this.retweetButton = (Button) container.findViewById(RETWEET_BUTTON_ID);
        retweetButton.setOnClickListener(this);
        this.muteButton = (Button) container.findViewById(MUTE_BUTTON_ID);
        muteButton.setOnClickListener(this);
        this.blockButton = (Button) container.findViewById(BLOCK_BUTTON_ID);
        blockButton.setOnClickListener(this);
        this.reportButton = (Button) container.findViewById(REPORT_BUTTON_ID);
        reportButton.setOnClickListener(this);
        this.shareButton = (Button) container.findViewById(SHARE_BUTTON_ID);
        this.copyButton = (Button) container.findViewById(COPY_BUTTON_ID);
        shareButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        this.pinButton = (Button) container.findViewById(PIN_BUTTON_ID);
        pinButton.setOnClickListener(this);
        this.inviteButton = (Button) container.findViewById(INVITE_BUTTON_ID);
        inviteButton.setOnClickListener(this);
        this.messageButton = (Button) container.findViewById(MESSAGE_BUTTON_ID);
        this.messageButton.setOnClickListener(this);
        this.profileButton = (Button) container.findViewById(PROFILE_BUTTON_ID);
        this.profileButton.setOnClickListener(this);
        this.container = container;
        this.imageLoader = imageLoader;
        this.contactCollector = new ContactCollector();
    }

    /**
     * Hides the nine action-type buttons so that bind starts from a clean state; the follow,
     * share, copy, pin, invite, message and profile buttons are left as they are.
     */
    private void hideSecondaryButtons() {
        primaryButton.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);
        tertiaryButton.setVisibility(View.GONE);
        quaternaryButton.setVisibility(View.GONE);
        retweetButton.setVisibility(View.GONE);
        unfollowButton.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        blockButton.setVisibility(View.GONE);
        reportButton.setVisibility(View.GONE);
    }

    /**
     * Returns true only when the web subscription config is on and the user is non-null and marked
     * superFollowEligible.
     */
    private boolean isFollowBackShown(TwitterUser user) {
        return PurchaseConfig.isSuperFollowWebSubscriptionEnabled()
                && user != null && user.superFollowEligible;
    }

    // Returns the string resource for the main action, or 0 when no action button applies.
    private int resolveActionType(int flags, boolean mutualFollow) {
        // The checks run in a fixed priority order and the first match wins. For example, flags
        // for which both isFlag1 and isFlag4 hold give secondaryLabel, never reportLabel. The
        // 65536 check compares with Boolean.TRUE by identity, so a null or FALSE result falls
        // through. The follow-back label also needs the feature switch; with the switch off, those
        // flags fall through to the default followLabel.
        if (mutualFollow) {
            return 0;
        } else if (FlagUtils2.isFlag100(flags)) {
            return FollowStrings.retweetLabel;
        } else if (FlagUtils2.isFlag1(flags)) {
            return FollowStrings.secondaryLabel;
        } else if (FlagUtils2.readOptionalFlag65536(flags) == Boolean.TRUE) {
            return FollowStrings.blockLabel;
        } else if (FlagUtils2.isFlag4(flags)) {
            return FollowStrings.reportLabel;
        } else if (FlagUtils2.isFlag4000(flags)) {
            return FollowStrings.muteLabel;
        } else if (FlagUtils2.isFlag2(flags) && FeatureSwitches.current().getBoolean("onboarding_profile_follow_back_enabled")) {
            return FollowStrings.followBackLabel;
        } else {
            return FollowStrings.followLabel;
        }
    }

    public Button getInviteButton() {
        return inviteButton;
    }


    /**
     * Uses INVISIBLE, which keeps the container's space in the layout, unlike the GONE used for
     * the buttons.
     */
    public void hideContainer() {
        container.setVisibility(View.INVISIBLE);
    }

    public void markReplyHidden() {
        replyHidden = true;
        pinButton.setVisibility(View.GONE);
    }

    public void markFollowHidden() {
        followHidden = true;
        followButton.setVisibility(View.GONE);
    }

    /**
     * Reports whether the share or copy button is visible; bind shows at most one of the two, and
     * only when shouldShowPrimary holds.
     */
    public boolean isPrimaryVisible() {
        return shareButton.getVisibility() == View.VISIBLE || copyButton.getVisibility() == View.VISIBLE;
    }

    public void setInviteVisibility(int visibility) {
        if (inviteButton != null) {
            inviteButton.setVisibility(visibility);
        }
    }

    /**
     * The follow button shows only for a mutual follow that markFollowHidden has not hidden. It
     * gets the alternate label when FollowChecker.canFollow allows it; otherwise it gets the
     * positive label and is dimmed to 0.6 alpha when logged in with FeatureGate on. In every other
     * case it is hidden.
     */
    public void updateFollowButton(boolean mutualFollow) {
        if (mutualFollow && !followHidden) {
            if (FollowChecker.canFollow(true, resources)) {
                followButton.setText(ResourceIds73.alternateFollowLabel);
                followButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText(PositiveLabelRes.followLabel);
                followButton.setVisibility(View.VISIBLE);
                if (resources.isLoggedIn() && FeatureGate.isEnabled()) {
                    followButton.setAlpha(0.6f);
                    followButton.invalidate();
                }
            }
        } else {
            followButton.setVisibility(View.GONE);
        }
    }

    public void showContainer() {
        container.setVisibility(View.VISIBLE);
    }

    /**
     * The callback is replaced before any on*Shown call, so events go to the listener for this
     * user. The secondary buttons are reset on every bind, before any action type is shown.
     */
    public void bind(TwitterUser user, int flags, Resources res) {
        // This is computed first because the action type and the follow, share, copy and pin rules
        // below all depend on it.
        boolean mutualFollow = ButtonVisibilityRules.isMutualFollow(user.userIdentifier, user.username, resources);
        actionCallback = new ProfileActionListener(imageLoader, user.userId);
        // The descriptions are rebuilt with the user's name on every bind; tertiary reuses the
        // secondary description and unfollow reuses the retweet description.
        tertiaryButton.setContentDescription(res.getString(PositiveLabelRes.secondaryDescription, new Object[]{user.name}));
        primaryButton.setContentDescription(res.getString(PositiveLabelRes.primaryDescription, new Object[]{user.name}));
        secondaryButton.setContentDescription(res.getString(PositiveLabelRes.secondaryDescription, new Object[]{user.name}));
        quaternaryButton.setContentDescription(res.getString(PositiveLabelRes.quaternaryDescription, new Object[]{user.name}));
        retweetButton.setContentDescription(res.getString(PositiveLabelRes.retweetDescription, new Object[]{user.name}));
        unfollowButton.setContentDescription(res.getString(PositiveLabelRes.retweetDescription, new Object[]{user.name}));

        int actionType = resolveActionType(flags, mutualFollow);
        primaryButton.setEnabled(true);
        secondaryButton.setEnabled(true);

        // This reset must run before the branch below, which only turns buttons on; without it,
        // buttons shown for a previously bound user would stay visible.
        hideSecondaryButtons();
        if (actionType != 0) {
            // Each action type turns on its own set of buttons. Follow and follow-back both show
            // the primary button with that label, plus unfollow when isFollowBackShown holds. The
            // secondary type shows tertiary and quaternary instead of secondary in that case.
            // Mute, block and report only show their own button and send no notification.
            if (actionType == FollowStrings.retweetLabel) {
                retweetButton.setVisibility(View.VISIBLE);
                if (actionCallback != null) {
                    actionCallback.onRetweetShown();
                }
            } else if (actionType == FollowStrings.followLabel) {
                if (isFollowBackShown(user)) {
                    unfollowButton.setVisibility(View.VISIBLE);
                    if (actionCallback != null) {
                        actionCallback.onUnfollowShown();
                    }
                }
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(actionType);
                if (actionCallback != null) {
                    actionCallback.onPrimaryShown();
                }
            } else if (actionType == FollowStrings.followBackLabel) {
                if (isFollowBackShown(user)) {
                    unfollowButton.setVisibility(View.VISIBLE);
                    if (actionCallback != null) {
                        actionCallback.onUnfollowShown();
                    }
                }

                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(actionType);
                if (actionCallback != null) {
                    actionCallback.onPrimaryShown();
                    actionCallback.onFollowBackShown();
                }
            } else if (actionType == FollowStrings.secondaryLabel) {
                if (isFollowBackShown(user)) {
                    tertiaryButton.setVisibility(View.VISIBLE);
                    quaternaryButton.setVisibility(View.VISIBLE);
                    if (actionCallback != null) {
                        actionCallback.onTertiaryShown();
                    }
                } else {
                    secondaryButton.setVisibility(View.VISIBLE);
                    if (actionCallback != null) {
                        actionCallback.onSecondaryShown();
                    }
                }
            } else if (actionType == FollowStrings.muteLabel) {
                muteButton.setVisibility(View.VISIBLE);
            } else if (actionType == FollowStrings.blockLabel) {
                blockButton.setVisibility(View.VISIBLE);
            } else if (actionType == FollowStrings.reportLabel) {
                reportButton.setVisibility(View.VISIBLE);
            }
        }

        // This runs after the action branch. When mutualFollow is true, resolveActionType returned
        // 0, so the reset left primary hidden, and it is set hidden again here.
        updateFollowButton(mutualFollow);
        if (mutualFollow) {
            primaryButton.setVisibility(View.GONE);
        }

        boolean featureEnabled = resources.isLoggedIn() && FeatureGate.isEnabled();
        boolean showPrimary = ButtonVisibilityRules.shouldShowPrimary(
                TimelineProvider2.current(),
                flags,
                mutualFollow,
                featureEnabled
        );
        // This picks which of the pair shows. For example, with showPrimary true and isFlag800
        // holding, copy becomes visible and share is hidden; with showPrimary false, both are
        // hidden.
        boolean usesSuperFollowLabel = FlagUtils2.isFlag10(flags)
                || FlagUtils2.isFlag800(flags)
                || FlagUtils2.isFlag200000(flags);

        shareButton.setVisibility(showPrimary && !usesSuperFollowLabel ? View.VISIBLE : View.GONE);
        copyButton.setVisibility(showPrimary && usesSuperFollowLabel ? View.VISIBLE : View.GONE);

        // A pin button hidden by markReplyHidden stays hidden whatever canReply returns.
        boolean canShowPin = !replyHidden && ButtonVisibilityRules.canReply(flags, mutualFollow);
        pinButton.setVisibility(canShowPin ? View.VISIBLE : View.GONE);
        boolean isTipJarEnabled = TipJarPresenter.isTipJarEnabledFor(user);
        messageButton.setVisibility(isTipJarEnabled ? View.VISIBLE : View.GONE);
        // The ids are collected last, after every visibility change, and kept for onClick until
        // the next bind.
        selectedIds = contactCollector.collect(container);
    }

    @Override
    public void onClick(View view) {
        // Forwards the clicked view with the ids from the latest bind, or with null before any
        // bind.
        clickHandler.onButtonClick(view, selectedIds);
    }

    public interface ClickHandler {
        void onButtonClick(View view, List<Integer> ids);
    }
}
