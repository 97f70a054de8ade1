/*
 * Shows a user's profile card (name, username badges, description, avatar) that slides up from the
 * bottom of the screen over a dimming overlay and slides back down when hidden. show() and
 * setBroadcastInfo() each build an AnimatorSet that pairs a vertical translation of the card
 * container with an alpha change on the dismiss overlay. The flags isAnimating, isShown and
 * hidePending are shared by both paths and their listeners, so a hide asked for during a slide-in
 * is replayed once the slide-in ends. A hide can carry a pending StringPair2; when the slide-down
 * ends, that pair can reload the card with another cached user and is handed to
 * delegate.onCardHidden. Taps on the overlay, the menu button and the action button go to the
 * delegate, and the menu lists actions that the delegate supplies for the shown user.
 */
package tv.periscope.android.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import tv.periscope.android.api.PsUser;

import unnamed.Broadcast;
import unnamed.DisplayUtils;
import unnamed.Interpolators;
import unnamed.PresenterView;
import unnamed.SimpleAnimationListener;
import unnamed.SimpleAnimatorListener;
import unnamed.TextFormatter4;
import unnamed.UserCardDelegate;
import unnamed.ViewIds3;
import unnamed.StringPair2;
import unnamed.LayoutIds19;
import unnamed.UserScopedAction;
import unnamed.UserActionAdapter;
import unnamed.ViewVisibilityListener;
import unnamed.IntersectionsStrings;
import unnamed.StyleIds;

public abstract class BaseUserCardView extends FrameLayout implements PresenterView, View.OnClickListener {
    /**
     * Backs the menu adapter directly; loadMenuItems clears and refills it from the delegate
     * before each menu is shown.
     */
    protected final List<UserScopedAction> menuActions = new ArrayList<>();
    private final SimpleAnimatorListener mShowListener;
    private final SimpleAnimatorListener mHideListener;
    final View contentView;
    final TextView displayNameView;
    final UsernameBadgeView usernameView;
    final PsLinkifiedTextView descriptionView;
    final View actionButton;
    UserCardDelegate delegate;
    protected PsUser user;
    /**
     * Holds five badge image views in order badge1 to badge5; the constructor fills the list and
     * this class never reads it again.
     */
    List<ImageView> badgeViews = new ArrayList<>();
    /**
     * Set to true by both animator listeners at start and false at end; show() and
     * setBroadcastInfo() return early while it is true.
     */
    boolean isAnimating;
    /**
     * The hide listener calls onHidden only when this is true.
     */
    boolean hideAfterAnimation;
    private View slidingView;
    private ImageView avatarView;
    private ImageView menuButton;
    private TextView actionText;
    private View dismissView;
    /**
     * Set by setBroadcastInfo and consumed once by the hide listener when the slide-down ends.
     */
    private StringPair2 mPendingAction;
    private Animation labelAnimation;
    private boolean isShown;
    private Dialog menuDialog;
    /**
     * Set by showEmptyState when a hide is asked for during an animation; the show listener runs
     * hideAnimated when its slide-in ends.
     */
    private boolean hidePending;
    /**
     * Read once at construction and used as the off-screen translation distance for both the show
     * and the hide slide.
     */
    private int screenHeight;

    public BaseUserCardView(Context context) {
        this(context, null, 0);
    }

    public BaseUserCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The subclass implementation runs before the subclass's own field initializers. It must
        // also add a layout holding the card container, the menu button and the dismiss overlay to
        // this view, because those ids are looked up on this view and not on contentView.
        contentView = createContentView(context);
        View slidingView = findViewById(ViewIds3.cardContainer);
        // The container's id matches none of the branches in onClick, so a tap on the card itself
        // does nothing.
        slidingView.setOnClickListener(this);
        this.slidingView = slidingView;

        displayNameView = (TextView) contentView.findViewById(ViewIds3.displayName);
        usernameView = (UsernameBadgeView) contentView.findViewById(ViewIds3.username);
        descriptionView = (PsLinkifiedTextView) contentView.findViewById(ViewIds3.description);
        // Lets a long description scroll inside its own bounds instead of growing the card.
        descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());

        actionButton = contentView.findViewById(ViewIds3.actionButton);
        actionButton.setOnClickListener(this);

        avatarView = (ImageView) contentView.findViewById(ViewIds3.avatar);
        menuButton = (ImageView) findViewById(ViewIds3.menuButton);

        dismissView = findViewById(ViewIds3.dismissOverlay);
        dismissView.setOnClickListener(this);
        actionText = (TextView) contentView.findViewById(ViewIds3.actionText);
        actionText.setText(TextFormatter4.toStyledText(getResources().getString(IntersectionsStrings.userCardAction)));

        Point point = DisplayUtils.getDisplaySize(getContext());
        screenHeight = point.y;

        badgeViews.add((ImageView) contentView.findViewById(ViewIds3.badge1));
        badgeViews.add((ImageView) contentView.findViewById(ViewIds3.badge2));
        badgeViews.add((ImageView) contentView.findViewById(ViewIds3.badge3));
        badgeViews.add((ImageView) contentView.findViewById(ViewIds3.badge4));
        badgeViews.add((ImageView) contentView.findViewById(ViewIds3.badge5));

        // Makes the view visible at the start of the slide so the card is seen entering. At the
        // end it runs any hide that showEmptyState queued while this animation was running.
        mShowListener = new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
                isAnimating = true;
                isShown = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;

                if (hidePending) {
                    hidePending = false;
                    hideAnimated();
                }
            }
        };

        // When the slide-down ends, the view is set to GONE and isShown is cleared, and then the
        // pending action is resolved.
        mHideListener = new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                isShown = false;
                setVisibility(GONE);

                if (hideAfterAnimation)
                    onHidden();

                // Pending actions are dropped without a callback when no delegate is set.
                if (delegate != null && mPendingAction != null) {
                    if (mPendingAction.isFirstValid()) {
                        // clear() nulls the current user first, so addUser treats the cached user
                        // as new and always reloads the avatar.
                        clear();
                        addUser(delegate.getUserCache().getUser(mPendingAction.first));
                    }

                    // The delegate is told about the hidden card whether or not the pair's first
                    // value was valid, and the action is then cleared so it fires only once.
                    delegate.onCardHidden(mPendingAction);
                    mPendingAction = null;
                }
            }
        };

        // setupMenu needs menuButton, which is assigned above. The card starts GONE until show()
        // runs.
        setupMenu();
        setupAnimation();
        setClipChildren(false);
        setClipToPadding(false);
        setVisibility(GONE);
    }

    private void onMenuItemSelected(DialogInterface dialog, int position) {
        if (user == null)
            return;

        // Guards against a position past the current action list; the selected action is passed
        // the user shown on the card.
        if (position < menuActions.size()) {
            UserScopedAction action = menuActions.get(position);
            action.matches(user);
        }
    }

    private void setupMenu() {
        menuButton.setOnClickListener(this);
        // The adapter wraps the live menuActions list, so refilling that list changes what the
        // next dialog shows.
        UserActionAdapter adapter = new UserActionAdapter(getContext(), LayoutIds19.userActionItem, menuActions);
        // A fresh dialog is built on every call; loadMenuItems calls this again after each refill.
        menuDialog = new AlertDialog.Builder(getContext())
                .setAdapter(adapter, (dialog, position) -> onMenuItemSelected(dialog, position)).create();
    }

    private void setupAnimation() {
        // The listener only reveals the action label when the animation starts; nothing in this
        // class starts the animation.
        labelAnimation = AnimationUtils.loadAnimation(getContext(), StyleIds.styleRes);
        labelAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                actionText.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    public void addUser(PsUser user) {
        // A null user is ignored and the previous user stays on the card.
        if (user == null) {
            return;
        }

        // The menu button is shown only for users other than the signed-in viewer.
        this.updateDismissVisibility(user, VISIBLE);
        usernameView.setBadges(user.isVerified, user.isBluebirdUser());
        displayNameView.setText(user.displayName);
        usernameView.setUsername(user.username());
        // Description links are enabled for verified users and for users whose VIP badge is set
        // and is not NONE.
        descriptionView.setLinksEnabled(user.isVerified || (user.vipBadge != null && !user.vipBadge.equals(PsUser.VipBadge.NONE)));
        descriptionView.setText(user.description);
        PsUser currentCardUser = this.user;
        // The avatar is reloaded only when there was no previous user or large-profile URL, or
        // when the URL differs. For example, refreshing the same user with an unchanged URL skips
        // the load, and no image is loaded at all without a delegate.
        if (currentCardUser == null || currentCardUser.getProfileUrlLarge() == null
                || !this.user.getProfileUrlLarge().equals(user.getProfileUrlLarge())) {
            if (delegate != null) {
                delegate.getImageLoader().load(getContext(), user.getProfileUrlLarge(), this.avatarView);
            }
        }
        // Stored last so the URL comparison above still sees the previous user.
        this.user = user;
    }

    @Override
    public void showEmptyState() {
        // setBroadcastInfo ignores calls during an animation, so the flag records that a hide is
        // still owed once the running slide ends.
        hidePending = isAnimating;
        setBroadcastInfo(null);
    }

    @Override
    public void setBroadcastInfo(StringPair2 info) {
        // Any call made during an animation is dropped entirely, including its pending action.
        if (isAnimating)
            return;

        // The action is stored before the attachment check, so on a detached view it is kept but
        // no animation runs and the hide listener never consumes it.
        mPendingAction = info;
        if (!isAttachedToWindow())
            return;

        // The overlay fades from the 0.6 level that show() leaves it at down to fully transparent.
        float alpha = 0.6f;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(dismissView, ALPHA, alpha, 0.f);
        alphaAnimator.addListener(new ViewVisibilityListener(dismissView));

        // The card slides from its resting position down by one screen height, which takes it off
        // screen.
        ObjectAnimator translatorAnimator = ObjectAnimator.ofFloat(slidingView, TRANSLATION_Y, 0.f, screenHeight);
        translatorAnimator.setInterpolator(Interpolators.forHide(getContext()));
        translatorAnimator.addListener(mHideListener);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translatorAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    @Override
    public void clear() {
        avatarView.setImageDrawable(null);
        user = null;
    }

    @Override
    public void hideControls() {
        // Refreshes the card from the delegate's user cache, using the id of the user already
        // shown.
        if (delegate != null && user != null) {
            addUser(delegate.getUserCache().getUser(user.id));
        }
    }

    @Override
    public void setStars(long stars) {

    }

    @Override
    public String getCurrentUserId() {
        return user == null ? null : user.id;
    }

    protected PsUser getCurrentUser() {
        return user;
    }

    public void hideAnimated() {
        // Hides with no pending action, so the hide listener skips the reload and the onCardHidden
        // callback.
        setBroadcastInfo(null);
    }

    protected abstract View createContentView(Context context);

    @Override
    public void onClick(View v) {
        // All taps, including taps on the overlay, are ignored until both a delegate and a user
        // are set.
        if (delegate == null || user == null || v == null)
            return;

        int viewId = v.getId();
        if (viewId == ViewIds3.dismissOverlay) {
            delegate.onDismiss();
        } else if (viewId == ViewIds3.menuButton) {
            showMenu();
        } else if (viewId == ViewIds3.actionButton) {
            // The broadcast link works only while the action label is visible and its tag holds a
            // Broadcast; this class never sets that tag.
            if (actionText.getVisibility() == View.VISIBLE) {
                Broadcast broadcast = (Broadcast) actionText.getTag();
                if (broadcast != null)
                    delegate.onBroadcastClicked(broadcast.getVideoUrl());
            }
        }
    }

    public boolean isCardShown() {
        return isShown;
    }

    protected boolean isCurrentUser(String viewerId) {
        // Returns false when there is no delegate. viewerId must not be null, because equals is
        // called on it.
        return delegate != null && viewerId.equals(delegate.getUserCache().getMyUserId());
    }

    /**
     * Despite the name, this toggles the menu button. Users without an id and the signed-in viewer
     * always get GONE, and any other user gets the given visibility.
     */
    protected void updateDismissVisibility(PsUser user, int visibility) {
        String id = user != null ? user.id : null;
        if (id != null && !isCurrentUser(id)) {
            menuButton.setVisibility(visibility);
        } else {
            menuButton.setVisibility(GONE);
        }
    }

    public void setDelegate(UserCardDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void show() {
        // A show requested during any animation is ignored and is not queued.
        if (isAnimating)
            return;

        // The overlay fades in from 0 to 0.6, and the end listener pins it at exactly 0.6 so the
        // hide fade starts from a known value.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(dismissView, ALPHA, 0.0f, 0.6f);
        alphaAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissView.setAlpha(0.6f);
            }
        });

        // The slide starts one screen height below the resting position and ends at 0.
        ObjectAnimator translatorAnimator = ObjectAnimator.ofFloat(slidingView, TRANSLATION_Y, screenHeight, 0.f);
        translatorAnimator.setInterpolator(Interpolators.forShow(getContext()));
        translatorAnimator.addListener(mShowListener);

        AnimatorSet animatorSet = new AnimatorSet();
        // onShown runs after both animations in the set have finished, not just the slide.
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onShown();
            }
        });

        animatorSet.play(translatorAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    /**
     * Hook that does nothing by default; it runs at the end of each show animation.
     */
    void onShown() {
    }

    protected void showMenu() {
        if (user != null) {
            // Actions are reloaded before every display, so the menu matches the user shown at
            // that moment.
            loadMenuItems();
            menuDialog.show();
        }
    }

    protected abstract void onHidden();

    protected void loadMenuItems() {
        if (user == null) {
            return;
        }

        // This needs a non-null delegate. setupMenu then replaces the dialog, so the menuDialog
        // shown afterwards is the newly built one.
        menuActions.clear();
        menuActions.addAll(delegate.getActions(user.id));
        setupMenu();
    }

}
