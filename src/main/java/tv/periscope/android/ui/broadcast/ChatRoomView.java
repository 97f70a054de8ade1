/*
 * Hosts a chat overlay for a broadcast screen: it inflates a layout holding the message list,
 * floating hearts, a bottom tray, a participant count, a watchers strip and a moderator panel, and
 * hands tray work to a BottomTrayPresenter built in the constructor. Callers drive it through
 * public setters and the ChatRoomModule methods, and chat callbacks are relayed to a
 * ChatMessageDelegate set from outside. Anything touching the moderator panel, its four animators
 * or several presenter setters is ignored until enableChatRoom sets initialized, so that call must
 * come first. Moderator animations slide the chat container and watchers by translationY and call
 * updateChatLayout on each frame to resize the message list. A verdict message waits in
 * pendingMessage until an animation end posts its delivery, and scheduled animation events reach
 * the listener through a handler 2000 ms later.
 */
package tv.periscope.android.ui.broadcast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.periscope.android.ui.broadcast.moderator.ModeratorView;
import tv.periscope.android.ui.chat.ChatMessageContainerView;
import tv.periscope.android.ui.love.HeartContainerView;
import tv.periscope.android.view.PsTextView;
import tv.periscope.chatman.api.Reporter;
import tv.periscope.model.chat.Message;

import unnamed.AlphaResetAnimatorListener;
import unnamed.AvatarPosition;
import unnamed.BottomTrayActionButtonPresenter;
import unnamed.ButtonShapeIds;
import unnamed.ChatMessageDelegate;
import unnamed.ChatRoomModule;
import unnamed.ChatUpsellCtaDelegate;
import unnamed.ClickIds;
import unnamed.DimenIds;
import unnamed.DurationFormatter2;
import unnamed.ErrorReporter2;
import unnamed.ExperimentGate;
import unnamed.FriendsWatchingAdapter;
import unnamed.GuestTextRes;
import unnamed.HasContext;
import unnamed.ImageUrlLoader;
import unnamed.LayoutIds;
import unnamed.Logger6;
import unnamed.ModeratorSelectionListener;
import unnamed.PlaytimePresenter;
import unnamed.PlaytimeViewModule;
import unnamed.PunishmentStatusDelegate;
import unnamed.SimpleAnimatorListener;
import unnamed.SpaceAccessState;
import unnamed.StringPairListener;
import unnamed.StringUtils2;
import unnamed.TextFlowEvent;
import unnamed.ThemeRegistry;
import unnamed.TooltipPopup;
import unnamed.WatchersDimens;
import unnamed.WeakHandler;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Also implements ChatMessageDelegate, so it can stand between the message container and the
 * outside delegate, forwarding calls to chatMessageDelegate.
 */
public class ChatRoomView extends RelativeLayout implements ChatRoomModule, ChatMessageDelegate, HasContext {
    private BottomTray bottomTray;
    private ParticipantCountView participantCountView;
    private ChatRoomModule.AnimationEventListener animationListener;
    private Animator.AnimatorListener hideListener;
    private WatchersView watchersView;
    private View leftPanel;
    private PsTextView titleTextView;
    private HeartContainerView heartContainerView;
    private ChatMessageContainerView chatMessageContainerView;
    private View chatContainer;
    private View overlayView;
    private ModeratorView moderatorView;
    /**
     * Outside receiver for chat callbacks; most forwarding methods check it for null, but
     * onChatLayoutChanged and onVerdictReceived call it directly.
     */
    ChatMessageDelegate chatMessageDelegate;
    private PlaytimePresenter playtimePresenter;
    private BottomTrayPresenter chatPresenter;
    private BottomTrayActionButtonPresenter bottomTrayActionPresenter;
    private TooltipPopup watchersTooltip;
    /**
     * Starts as NONE, which makes applyComposerLayoutRules skip its per-state branch until
     * setBottomTrayState picks a real state.
     */
    private ComposerState composerState = ComposerState.NONE;
    /**
     * The four animators below are built only in enableChatRoom, because they capture
     * moderatorView, which is looked up there; they stay null until then.
     */
    private Animator verdictAnimator;
    private Animator moderatorAnimator;
    private Animator messageAnimator;
    private Animator timerAnimator;
    /**
     * Verdict message held until the verdict or restore animation ends; dismissPendingMessage
     * hands it to the delegate once and clears it.
     */
    private Message pendingMessage;
    private View.OnTouchListener interceptTouchListener;
    private boolean initialized;
    private int heartsMarginFactor;
    private int friendsWatchingStyle;
    /**
     * Delivers delayed animation events; message.what carries the event id straight through to
     * animationListener.
     */
    private WeakHandler<View> handler;
    private int composerHeight;
    /**
     * Latest scheduled handler message per event id, consulted only to decide whether a removal is
     * needed.
     */
    private Map<Integer, android.os.Message> pendingMessages = new HashMap<>();
    /**
     * A BehaviorSubject replays the latest emitted state to each new subscriber, so late observers
     * still see the current access state.
     */
    private final BehaviorSubject<SpaceAccessState> stateSubject = BehaviorSubject.create();
    private boolean sendingSuperHeartsEnabled;
    private boolean overflowEnabled = true;
    private int overlayMargin;
    private boolean overlayVisible;
    private boolean shortcutEnabled;
    private boolean chatVisible;
    private TooltipListener tooltipListener;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    /**
     * Kept as final fields so that the same Runnable instance can be posted and later removed with
     * removeCallbacks.
     */
    private final Runnable clearPendingRunnable;
    private final Runnable dismissRunnable;
    private final ModeratorView.CountdownListener moderatorTimeListener;

    public enum ComposerState {
        NONE,
        BROADCASTER,
        NO_COMPOSER,
        CHAT_DEFAULT,
        REPLAY_PLAYING,
        REPLAY_PAUSED,
        LIVE_REPLAY_PLAYING,
        LIVE_REPLAY_PAUSED,
        HYDRA_GUEST
    }

    public interface TooltipListener {
        void onTooltipShown();

        void onWatchersTooltipShown();
    }

    public ChatRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // clearPendingRunnable is posted when the show-chat and restore animators end, so the
        // verdict reaches the delegate after the end-state writes.
        this.clearPendingRunnable = this::clearPendingMessage;
        this.heartsMarginFactor = 1;
        this.chatVisible = true;
        // Writes each countdown tick into the composer hint. toSeconds truncates, so 4999 ms shows
        // as 4 seconds and the last partial second shows as 0.
        this.moderatorTimeListener = new ModeratorView.CountdownListener() {
            @Override
            public void onCountdownTick(int remainingMs) {
                String time = DurationFormatter2.formatSeconds(TimeUnit.MILLISECONDS.toSeconds(remainingMs), ChatRoomView.this.getResources());
                ChatRoomView.this.chatPresenter.setHint(ChatRoomView.this.getResources().getString(GuestTextRes.moderator_countdown, time));
            }
        };
        // Posted 5000 ms after startTimeoutAnimation; removed in onDetachedFromWindow so it cannot
        // fire on a detached view.
        this.dismissRunnable = this::restoreTrayAfterTimeout;
        // The presenter must exist before initView, because initBottomTray attaches the tray to it
        // and initWatchersView may take the watchers view from it.
        this.chatPresenter = new BottomTrayPresenter(context);
        initView(context, attrs);
    }

    /**
     * The order here matters: the layout is inflated and child views are found before
     * initBottomTray and applyComposerLayoutRules, which read them; the handler is built last.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.updateListener = this::onUpdateAnimation;
        LayoutInflater.from(context).inflate(LayoutIds.chat_room_view, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ButtonShapeIds.ChatRoomView);
        // The styled attribute defaults to 1 for both the hearts factor and the watchers style, so
        // an unset friendsWatchingPosition takes the tray-hosted path.
        this.heartsMarginFactor = a.getInt(ButtonShapeIds.ChatRoomView_heartsMarginFactor, 1);
        this.friendsWatchingStyle = a.getInt(ButtonShapeIds.ChatRoomView_friendsWatchingPosition, 1);
        this.composerHeight = context.getResources().getDimensionPixelSize(DimenIds.composer_height);
        boolean addBottomStub = a.getBoolean(ButtonShapeIds.ChatRoomView_inflateBottomStub, false);
        // The bottom stub is inflated only when the layout attribute asks for it; without it,
        // applyComposerLayoutRules still names bottom_stub as an anchor.
        if (addBottomStub) {
            ((ViewStub) findViewById(ClickIds.bottom_stub)).inflate();
        }
        // The TypedArray is recycled only after every attribute read above, since reading it after
        // recycle is not allowed.
        a.recycle();
        this.overlayMargin = context.getResources().getDimensionPixelOffset(DimenIds.overlay_margin);
        // Used only by fadeOut: once the fade reaches its end the whole view is set to visibility
        // 8, which is View.GONE.
        this.hideListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ChatRoomView.this.setVisibility(8);
            }
        };
        this.chatContainer = findViewById(ClickIds.chat_container);
        this.heartContainerView = (HeartContainerView) findViewById(ClickIds.heart_container);
        this.chatMessageContainerView = (ChatMessageContainerView) findViewById(ClickIds.chat_message_container);
        this.titleTextView = (PsTextView) findViewById(ClickIds.title_text);
        this.leftPanel = findViewById(ClickIds.left_panel);
        this.overlayView = findViewById(ClickIds.moderator_overlay);
        initBottomTray();
        initWatchersView(context, this.friendsWatchingStyle);
        // Setting a click listener, even a null one, marks the view clickable, so the blocker
        // absorbs taps without acting on them.
        findViewById(ClickIds.touch_blocker).setOnClickListener(null);
        applyComposerLayoutRules();
        this.handler = new WeakHandler<View>(this) {
            @Override
            protected void onHandleMessage(android.os.Message message, View v) {
                // Only the event id is read; the message carries no other payload here.
                int eventId = message.what;
                if (ChatRoomView.this.animationListener != null) {
                    ChatRoomView.this.animationListener.onAnimationEvent(eventId);
                }
            }
        };
    }

    private void initBottomTray() {
        this.bottomTray = (BottomTray) findViewById(ClickIds.bottom_tray);
        // Wraps the tray in a TrayStateListener so presenter state changes are applied to the tray
        // view.
        this.chatPresenter.attachView(new TrayStateListener(this.bottomTray));
        this.participantCountView = (ParticipantCountView) findViewById(ClickIds.participant_count);
        // The presenter calls applyVisibility on the view it passes, so that view follows the
        // chatVisible flag.
        this.chatPresenter.setClickListener(this::applyVisibility);
        this.chatPresenter.setSuperHeartTooltip(this::notifyTooltipShown);
    }

    private void notifyTooltipShown() {
        if (this.tooltipListener != null) {
            this.tooltipListener.onTooltipShown();
        }
    }

    /**
     * Values 0 and 8 are View.VISIBLE and View.GONE, so a gone view frees its space while chat is
     * hidden.
     */
    private void applyVisibility(View view) {
        if (this.chatVisible) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
    }

    // 1: watchers are shown by the bottom tray, 2: watchers are inflated from their own stub
    private void initWatchersView(Context context, int style) {
        // Any other style value throws only when the experiment gate is on; otherwise it returns
        // and watchersView is left unset.
        switch (style) {
            case 1:
                // In the tray-hosted style the presenter's live badge is hidden and its own
                // watchers view is reused.
                this.chatPresenter.hideLiveBadge();
                this.watchersView = this.chatPresenter.getWatchersView();
                return;
            case 2:
                // The stub inflates into a fresh subtree, and the watchers view is looked up
                // inside that subtree rather than from this layout.
                this.watchersView = (WatchersView) ((ViewStub) findViewById(ClickIds.watchers_stub)).inflate().findViewById(ClickIds.watchers_view);
                return;
            default:
                if (ExperimentGate.isExperimentEnabled()) {
                    throw new IllegalArgumentException("Invalid bottom tray avatar view position");
                }
                return;
        }
    }

    public void showWarningNotice() {
        // Each notice first runs the punish path, then writes its hint, so the hint is the last
        // thing set on the presenter.
        if (this.initialized) {
            resetComposerAndPunish();
            this.chatPresenter.setHint(getResources().getString(GuestTextRes.warning_notice));
        }
    }

    public void showPunishedNotice() {
        if (this.initialized) {
            resetComposerAndPunish();
            this.chatPresenter.setHint(getResources().getString(GuestTextRes.punished_notice));
        }
    }

    public void showDisabledNotice() {
        if (this.initialized) {
            resetComposerAndPunish();
            this.chatPresenter.setHint(getResources().getString(GuestTextRes.disabled_notice));
        }
    }

    /**
     * The access state becomes Punished before showSendBarIfEnabled and updateShortcutVisibility
     * run, so both see it and hide the send bar and shortcut; the presenter's earlier state is
     * saved first so resetComposerState can bring it back.
     */
    private void resetComposerAndPunish() {
        dismissComposer();
        this.chatPresenter.savePendingState();
        this.chatPresenter.setState(SpaceAccessState.Punished);
        showSendBarIfEnabled();
        updateShortcutVisibility();
    }

    /**
     * Hearts stay visible here; hideChatAndHearts differs only in setting them to visibility 4
     * (View.INVISIBLE), which keeps their space in the layout.
     */
    public void hideChatKeepHearts() {
        this.chatVisible = false;
        // Pending comments are cleared whenever chat is hidden, so they do not reappear when
        // showChat runs.
        this.chatPresenter.clearPending();
        this.chatMessageContainerView.setVisibility(8);
        this.heartContainerView.setVisibility(0);
    }

    public void hideChatAndHearts() {
        this.chatVisible = false;
        this.chatPresenter.clearPending();
        this.chatMessageContainerView.setVisibility(8);
        this.heartContainerView.setVisibility(4);
    }

    public void showChat() {
        this.chatVisible = true;
        this.chatMessageContainerView.setVisibility(0);
        this.heartContainerView.setVisibility(0);
    }

    public void hideInvite() {
        this.chatPresenter.hideInvite();
    }

    public void showInvite() {
        this.chatPresenter.showInvite();
    }

    public ChatMessageContainerView getChatMessageContainerView() {
        return this.chatMessageContainerView;
    }

    public boolean isChatVisible() {
        return this.chatVisible;
    }

    /**
     * Emits each state passed to setAccessState.
     */
    public BehaviorSubject<SpaceAccessState> getStateSubject() {
        return this.stateSubject;
    }

    public Observable<TextFlowEvent> getClickEventObservable() {
        return this.chatPresenter.getActions();
    }

    public PlaytimeViewModule getPlaytimeViewModule() {
        return this.bottomTray.getPlaytimeViewModule();
    }

    /**
     * Must run before any moderator or gated presenter call: it sets initialized, finds
     * moderatorView, and builds the four 500 ms animators, which capture the current child views.
     */
    public void enableChatRoom() {
        this.initialized = true;
        this.moderatorView = (ModeratorView) findViewById(ClickIds.moderator_view);
        // Field names and builders differ: verdictAnimator shows chat again, moderatorAnimator
        // resets to the moderator info height, timerAnimator restores to zero offset, and
        // messageAnimator hides chat behind the overlay.
        this.verdictAnimator = createShowChatAnimator(500);
        this.moderatorAnimator = createResetAnimator(500);
        this.timerAnimator = createRestoreAnimator(500);
        this.messageAnimator = createHideChatAnimator(500);
    }

    public void showWatchers() {
        this.watchersView.setVisibility(0);
    }

    private void clearPendingMessage() {
        dismissPendingMessage();
    }

    public void startModeratorFlash() {
        if (this.initialized) {
            this.moderatorView.startFlash();
            // Cancelling before start means a repeated flash restarts the set instead of
            // overlapping a run already in progress.
            this.moderatorAnimator.cancel();
            this.moderatorAnimator.start();
        }
    }

    public void startModeratorCountdown(int timeMs) {
        if (this.initialized) {
            // The countdown runs the punish path first, so the input views are hidden and the hint
            // slot is free for the tick text.
            resetComposerAndPunish();
            this.chatPresenter.hideInputViews();
            this.moderatorView.setVisibility(0);
            this.moderatorView.startCountdown(timeMs, this.moderatorTimeListener);
        }
    }

    public void startTimeoutAnimation() {
        if (this.initialized) {
            this.moderatorView.showTimeout();
            this.timerAnimator.cancel();
            this.timerAnimator.start();
            // Five seconds after the timeout animation starts, the tray and verdict are brought
            // back through showTrayWithVerdict.
            postDelayed(this.dismissRunnable, 5000);
        }
    }

    public void showMessageAnimation(Message message) {
        if (this.initialized) {
            this.moderatorView.showMessage(message);
            this.chatPresenter.hideInputViews();
            this.messageAnimator.cancel();
            this.messageAnimator.start();
        }
    }

    /**
     * The message is stored before the switch, so it is held even for types that only log; it is
     * delivered by dismissPendingMessage.
     */
    public void setVerdictMessage(Message message) {
        if (this.initialized) {
            this.pendingMessage = message;
            switch (message.getEventType()) {
                case JuryVerdict:
                    this.moderatorView.showVerdict();
                    this.verdictAnimator.cancel();
                    this.verdictAnimator.start();
                    return;
                case VoteTimeout:
                    // A vote timeout is delivered at once unless a verdict is still showing; in
                    // that case it stays pending and goes out when an animation's end posts
                    // clearPendingRunnable.
                    if (!this.moderatorView.isShowingVerdict()) {
                        dismissPendingMessage();
                        return;
                    }
                    return;
                default:
                    Logger6.i("ChatRoomView", "Invalid message type received for verdict: " + message.getEventType().name());
                    return;
            }
        }
    }

    /**
     * Slides the message container back to zero. The start value is read from the current
     * translation in onAnimationStart, so a half-finished shrink reverses from where it is rather
     * than jumping.
     */
    private Animator getChatContainerExpandByFriendsWatchingAnimator() {
        final ValueAnimator anim = ObjectAnimator.ofFloat(this.chatMessageContainerView, RelativeLayout.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                anim.setFloatValues(new float[]{ChatRoomView.this.chatMessageContainerView.getTranslationY(), 0.0f});
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Pins the final value so the container rests at exactly zero even if the last
                // frame fell short.
                ChatRoomView.this.chatMessageContainerView.setTranslationY(0.0f);
            }
        });
        anim.addUpdateListener(this.updateListener);
        return anim;
    }

    /**
     * Moves the message container up by the watchers height plus the composer height, both read
     * when the animation starts. Example: watchers 120 px, tap padding 16 px doubled to 32,
     * composer 48 px gives 88 + 48, so the target is -136.
     */
    private Animator getChatContainerShrinkByFriendsWatchingAnimator() {
        final ObjectAnimator anim = ObjectAnimator.ofFloat(this.chatMessageContainerView, RelativeLayout.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        anim.addListener(new AnimatorListenerAdapter() {
            float translationOffset;

            @Override
            public void onAnimationStart(Animator animation) {
                this.translationOffset = (float) ((-ChatRoomView.this.getFriendsWatchingHeight()) - ChatRoomView.this.composerHeight);
                anim.setFloatValues(new float[]{ChatRoomView.this.chatMessageContainerView.getTranslationY(), this.translationOffset});
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ChatRoomView.this.chatMessageContainerView.setTranslationY(this.translationOffset);
            }
        });
        // Each frame reruns updateChatLayout, so the message list height tracks the translation as
        // it changes.
        anim.addUpdateListener(this.updateListener);
        return anim;
    }

    private void onUpdateAnimation(ValueAnimator animation) {
        updateChatLayout();
    }

    /**
     * Clamped at zero, so padding larger than the measured height, or an unmeasured view, yields 0
     * rather than a negative height.
     */
    private int getFriendsWatchingHeight() {
        return Math.max(this.watchersView.getHeight() - getTotalFriendsWatchingTapPaddingHeight(), 0);
    }

    private int getTotalFriendsWatchingTapPaddingHeight() {
        // Padding is counted only for style 2, where it sits above and below the strip, hence
        // twice the dimension; style 1 uses zero.
        return this.friendsWatchingStyle == 2 ? this.watchersView.getResources().getDimensionPixelOffset(WatchersDimens.friends_watching_tap_padding) * 2 : 0;
    }

    /**
     * Built as verdictAnimator: fades the moderator panel out and the tray and count in, while
     * sliding the chat container and watchers back to zero. The end handler resets every alpha and
     * offset it touched, then posts delivery of any pending verdict.
     */
    private Animator createShowChatAnimator(int duration) {
        Animator alphaFadeOutModerator = ObjectAnimator.ofFloat(this.moderatorView, View.ALPHA, new float[]{1.0f, 0.0f});
        ObjectAnimator alphaFadeInButton = ObjectAnimator.ofFloat(this.bottomTray, View.ALPHA, new float[]{0.0f, 1.0f});
        ObjectAnimator alphaFadeInCount = ObjectAnimator.ofFloat(this.participantCountView, View.ALPHA, new float[]{0.0f, 1.0f});
        final ObjectAnimator chatViewAnim = ObjectAnimator.ofFloat(this.chatContainer, View.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        final ObjectAnimator friendsWatchingAnim = ObjectAnimator.ofFloat(this.watchersView, View.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        // Only the watchers animation carries the update listener, so the chat layout is
        // recomputed once per frame, not once per child animation.
        friendsWatchingAnim.addUpdateListener(this.updateListener);
        alphaFadeOutModerator.setDuration((long) duration);
        AnimatorSet animator = new AnimatorSet();
        animator.setDuration((long) duration);
        animator.playTogether(new Animator[]{alphaFadeOutModerator, chatViewAnim, friendsWatchingAnim, alphaFadeInButton, alphaFadeInCount});
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ChatRoomView.this.moderatorView.reset();
                ChatRoomView.this.bottomTray.setAlpha(1.0f);
                ChatRoomView.this.participantCountView.setAlpha(1.0f);
                ChatRoomView.this.overlayView.setVisibility(8);
                ChatRoomView.this.moderatorView.setAlpha(1.0f);
                ChatRoomView.this.heartContainerView.setTranslationY(0.0f);
                ChatRoomView.this.chatContainer.setTranslationY(0.0f);
                ChatRoomView.this.watchersView.setTranslationY(0.0f);
                ChatRoomView view = ChatRoomView.this;
                // Posting defers delivery of the pending verdict until after this end handler and
                // the layout update below have run.
                view.post(view.clearPendingRunnable);
                ChatRoomView.this.updateChatLayout();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Start values are taken from current offsets here, not at build time, because
                // earlier animations may have left the views anywhere.
                friendsWatchingAnim.setFloatValues(new float[]{ChatRoomView.this.watchersView.getTranslationY(), 0.0f});
                chatViewAnim.setFloatValues(new float[]{ChatRoomView.this.chatContainer.getTranslationY(), 0.0f});
                ChatRoomView.this.moderatorView.showVerdict();
                ChatRoomView.this.chatPresenter.showOverflowButton();
                ChatRoomView.this.bottomTray.setVisibility(0);
                ChatRoomView.this.participantCountView.setVisibility(0);
            }
        });
        return animator;
    }

    /**
     * Built as messageAnimator: fades the overlay in and the tray and count out, and lifts the
     * chat container and watchers by the tray height plus overlayMargin. Example: tray 120 px,
     * margin 16 px gives a target of -136.
     */
    private Animator createHideChatAnimator(int duration) {
        ObjectAnimator alphaFadeInModerator = ObjectAnimator.ofFloat(this.overlayView, View.ALPHA, new float[]{0.0f, 1.0f});
        ObjectAnimator alphaFadeOutButton = ObjectAnimator.ofFloat(this.bottomTray, View.ALPHA, new float[]{1.0f, 0.0f});
        ObjectAnimator alphaFadeOutCount = ObjectAnimator.ofFloat(this.participantCountView, View.ALPHA, new float[]{1.0f, 0.0f});
        final ObjectAnimator friendsWatchingAnim = ObjectAnimator.ofFloat(this.watchersView, View.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        friendsWatchingAnim.addUpdateListener(this.updateListener);
        final ObjectAnimator chatContainerAnim = ObjectAnimator.ofFloat(this.chatContainer, View.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        AnimatorSet animator = new AnimatorSet();
        animator.setDuration((long) duration);
        animator.playTogether(new Animator[]{alphaFadeInModerator, alphaFadeOutButton, alphaFadeOutCount, chatContainerAnim, friendsWatchingAnim});
        animator.addListener(new SimpleAnimatorListener() {
            float translationOffset;

            @Override
            public void onAnimationStart(Animator animation) {
                this.translationOffset = ((float) (-ChatRoomView.this.bottomTray.getMeasuredHeight())) - ((float) ChatRoomView.this.overlayMargin);
                chatContainerAnim.setFloatValues(new float[]{ChatRoomView.this.chatContainer.getTranslationY(), this.translationOffset});
                friendsWatchingAnim.setFloatValues(new float[]{ChatRoomView.this.watchersView.getTranslationY(), this.translationOffset});
                // The overlay must be visible before its alpha animates, otherwise the fade-in
                // would not be seen.
                ChatRoomView.this.overlayView.setVisibility(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ChatRoomView.this.overlayView.setAlpha(1.0f);
                // The tray becomes visibility 4 (INVISIBLE) so it keeps its space, while the count
                // becomes 8 (GONE).
                ChatRoomView.this.bottomTray.setVisibility(4);
                ChatRoomView.this.participantCountView.setVisibility(8);
                ChatRoomView.this.chatContainer.setTranslationY(this.translationOffset);
                ChatRoomView.this.watchersView.setTranslationY(this.translationOffset);
                ChatRoomView.this.updateChatLayout();
            }
        });
        return animator;
    }

    /**
     * Built as timerAnimator: fades the overlay out and the count in and slides chat and watchers
     * back to zero, bracketed by onRestoreStarted and onRestored on the moderator panel; its end
     * also posts pending-verdict delivery.
     */
    private Animator createRestoreAnimator(int duration) {
        ObjectAnimator alphaFadeOutOverlay = ObjectAnimator.ofFloat(this.overlayView, View.ALPHA, new float[]{1.0f, 0.0f});
        ObjectAnimator alphaFadeInCount = ObjectAnimator.ofFloat(this.participantCountView, View.ALPHA, new float[]{0.0f, 1.0f});
        final ObjectAnimator chatViewAnim = ObjectAnimator.ofFloat(this.chatContainer, View.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        final ObjectAnimator friendsWatchingAnim = ObjectAnimator.ofFloat(this.watchersView, View.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        friendsWatchingAnim.addUpdateListener(this.updateListener);
        AnimatorSet animator = new AnimatorSet();
        animator.setDuration((long) duration);
        animator.playTogether(new Animator[]{alphaFadeOutOverlay, alphaFadeInCount, chatViewAnim, friendsWatchingAnim});
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                chatViewAnim.setFloatValues(new float[]{ChatRoomView.this.chatContainer.getTranslationY(), 0.0f});
                friendsWatchingAnim.setFloatValues(new float[]{ChatRoomView.this.watchersView.getTranslationY(), 0.0f});
                ChatRoomView.this.participantCountView.setVisibility(0);
                ChatRoomView.this.moderatorView.onRestoreStarted();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ChatRoomView.this.overlayView.setVisibility(8);
                ChatRoomView.this.moderatorView.onRestored();
                ChatRoomView.this.watchersView.setTranslationY(0.0f);
                ChatRoomView.this.chatContainer.setTranslationY(0.0f);
                ChatRoomView.this.updateChatLayout();
                ChatRoomView view = ChatRoomView.this;
                view.post(view.clearPendingRunnable);
            }
        });
        return animator;
    }

    /**
     * Built as moderatorAnimator: fades the overlay out and the tray and count in, then settles
     * chat and watchers at minus the moderator info container's measured height, leaving room for
     * that panel below them.
     */
    private Animator createResetAnimator(int duration) {
        ObjectAnimator alphaFadeOutOverlay = ObjectAnimator.ofFloat(this.overlayView, View.ALPHA, new float[]{1.0f, 0.0f});
        ObjectAnimator alphaFadeInButton = ObjectAnimator.ofFloat(this.bottomTray, View.ALPHA, new float[]{0.0f, 1.0f});
        ObjectAnimator alphaFadeInCount = ObjectAnimator.ofFloat(this.participantCountView, View.ALPHA, new float[]{0.0f, 1.0f});
        final ObjectAnimator chatViewAnim = ObjectAnimator.ofFloat(this.chatContainer, View.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        final ObjectAnimator friendsWatchingAnim = ObjectAnimator.ofFloat(this.watchersView, View.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        friendsWatchingAnim.addUpdateListener(this.updateListener);
        AnimatorSet animator = new AnimatorSet();
        animator.setDuration((long) duration);
        animator.playTogether(new Animator[]{alphaFadeOutOverlay, alphaFadeInButton, alphaFadeInCount, chatViewAnim, friendsWatchingAnim});
        animator.addListener(new SimpleAnimatorListener() {
            int translationOffset;

            @Override
            public void onAnimationStart(Animator animation) {
                // The offset is an int, so the measured height is used as whole pixels and cast to
                // float for each animation.
                this.translationOffset = -ChatRoomView.this.moderatorView.getInfoContainer().getMeasuredHeight();
                friendsWatchingAnim.setFloatValues(new float[]{ChatRoomView.this.watchersView.getTranslationY(), (float) this.translationOffset});
                chatViewAnim.setFloatValues(new float[]{ChatRoomView.this.chatContainer.getTranslationY(), (float) this.translationOffset});
                ChatRoomView.this.bottomTray.setVisibility(0);
                ChatRoomView.this.participantCountView.setVisibility(0);
                ChatRoomView.this.watchersView.setVisibility(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ChatRoomView.this.overlayView.setVisibility(8);
                ChatRoomView.this.bottomTray.setAlpha(1.0f);
                ChatRoomView.this.participantCountView.setAlpha(1.0f);
                ChatRoomView.this.watchersView.setAlpha(1.0f);
                ChatRoomView.this.watchersView.setTranslationY((float) this.translationOffset);
                ChatRoomView.this.chatContainer.setTranslationY((float) this.translationOffset);
                ChatRoomView.this.updateChatLayout();
            }
        });
        return animator;
    }

    private void restoreTrayAfterTimeout() {
        showTrayWithVerdict();
    }

    private void notifyChatLayoutChanged() {
        ChatMessageDelegate delegate = this.chatMessageDelegate;
        if (delegate != null) {
            delegate.onChatLayoutChanged();
        }
    }

    /**
     * Sizes the message list from this view's size. Landscape 1920x1080, tray 120, hearts 200:
     * width min(960, 1720) = 960, height 960. Portrait 1080x1920: width 880, height 1800 / 2 =
     * 900, left panel shifted (1080 - 880) / 2 = 100.
     */
    private void updateChatLayout() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) this.chatMessageContainerView.getLayoutParams();
        int height = getHeight() - this.bottomTray.getMeasuredHeight();
        int width = getWidth();
        if (getWidth() > getHeight()) {
            layoutParams.width = Math.min(width / 2, width - this.heartContainerView.getMeasuredWidth());
            layoutParams.height = height;
            this.leftPanel.setTranslationX(0.0f);
        } else {
            layoutParams.width = width - this.heartContainerView.getMeasuredWidth();
            height /= 2;
            layoutParams.height = height;
            this.leftPanel.setTranslationX((float) ((getWidth() - layoutParams.width) / 2));
        }
        // The title is centred over the space the list leaves; in landscape with the numbers above
        // it shifts (1920 - 960) / 2 = 480.
        this.titleTextView.setTranslationX((float) ((getWidth() - layoutParams.width) / 2));
        // A container lifted by -136 px gives chatOffset 136, so the height shrinks by that much;
        // adding the watchers translation, usually zero or negative, shrinks it further.
        int chatOffset = ((int) this.chatMessageContainerView.getTranslationY()) * -1;
        layoutParams.height -= chatOffset;
        layoutParams.height = (int) (((float) layoutParams.height) + this.watchersView.getTranslationY());
        this.chatMessageContainerView.setLayoutParams(layoutParams);
        // The delegate is told after the new layout params are set; posting lets the layout pass
        // run first.
        post(this::notifyChatLayoutChanged);
    }

    /**
     * Each call creates a new message delivered 2000 ms later and records it as the latest one for
     * that id.
     */
    private void scheduleMessage(int eventId) {
        android.os.Message updateEvent = this.handler.obtainMessage();
        updateEvent.what = eventId;
        this.handler.sendMessageDelayed(updateEvent, 2000);
        this.pendingMessages.put(Integer.valueOf(eventId), updateEvent);
    }

    /**
     * Removal is keyed by the id, so every queued message with that id goes; an id never scheduled
     * skips the removal.
     */
    private void cancelScheduledMessage(int eventId) {
        android.os.Message pending = this.pendingMessages.get(Integer.valueOf(eventId));
        if (pending != null) {
            this.handler.removeMessages(eventId);
        }
    }

    @Override
    public void showFriendsWatchingTooltip(final int position) {
        if (this.watchersTooltip != null) {
            return;
        }
        this.watchersTooltip = new TooltipPopup(getContext());
        // Requesting layout makes sure a global layout pass happens, so the listener below gets at
        // least one callback.
        this.watchersView.getRecyclerView().requestLayout();
        this.watchersView.getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private void showWatcherTooltip(View watcherView) {
                ChatRoomView.this.watchersTooltip.show(watcherView.findViewById(ClickIds.avatar), (ViewGroup) watcherView, ChatRoomView.this.getResources().getString(GuestTextRes.friends_watching_tooltip));
                if (ChatRoomView.this.tooltipListener != null) {
                    ChatRoomView.this.tooltipListener.onWatchersTooltipShown();
                }
            }

            @Override
            public void onGlobalLayout() {
                // Waits for a laid-out ViewGroup at that child position whose bound item id equals
                // the adapter's id for the position, so a recycled view holding another item is
                // not used.
                View nextFTHolder = ChatRoomView.this.watchersView.getChildViewAt(position);
                if (nextFTHolder != null && (nextFTHolder instanceof ViewGroup) && nextFTHolder.getHeight() != 0
                        && ChatRoomView.this.watchersView.getRecyclerView().getAdapter().getItemId(position)
                        == ChatRoomView.this.watchersView.getRecyclerView().getChildItemId(nextFTHolder)) {
                    // The listener removes itself on the first match, so the check runs only until
                    // a suitable view appears.
                    ChatRoomView.this.watchersView.getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Only item view type 2 gets the tooltip; other types stop here, with the
                    // listener already removed.
                    if (ChatRoomView.this.watchersView.getRecyclerView().getAdapter().getItemViewType(position) != 2) {
                        return;
                    }
                    // The tooltip is shown only after the item animator finishes, so it anchors to
                    // the avatar at its final place.
                    ChatRoomView.this.watchersView.addItemAnimatorListener(() -> showWatcherTooltip(nextFTHolder));
                }
            }
        });
    }

    private void showPlaytime() {
        if (this.playtimePresenter != null) {
            this.playtimePresenter.show();
        }
    }

    public void showPendingComments() {
        this.chatPresenter.showPendingComments();
    }

    public void hidePendingComments() {
        this.chatPresenter.hidePendingComments();
    }

    public boolean isCommentsEnabled() {
        // Returns false before enableChatRoom; afterwards it returns whatever dismissIfVisible
        // reports.
        return !this.initialized ? false : this.chatPresenter.dismissIfVisible();
    }

    @Override
    public void onChatLayoutChanged() {
        this.chatMessageDelegate.onChatLayoutChanged();
    }

    @Override
    public void onMessagesLoaded(List<Message> messages) {
        if (this.chatMessageDelegate != null) {
            this.chatMessageDelegate.onMessagesLoaded(messages);
        }
    }

    @Override
    public void setAccessState(SpaceAccessState state) {
        // The presenter is updated before the subject emits, so subscribers that query the
        // presenter see the new state.
        this.chatPresenter.setState(state);
        this.stateSubject.onNext(state);
    }

    @Override
    public void onUsernameClicked(String username) {
        if (this.chatMessageDelegate != null) {
            this.chatMessageDelegate.onUsernameClicked(username);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size changes recompute the list size, since both orientation branches of
        // updateChatLayout depend on width and height.
        updateChatLayout();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending timeout restore so it does not run after detach.
        removeCallbacks(this.dismissRunnable);
    }

    @Override
    public void addLocalHeart(int id, boolean isTappedByUser) {
        this.heartContainerView.addLocalHeart(id, isTappedByUser);
    }

    @Override
    public void addHeart(int remoteViewerId, boolean isTappedByUser) {
        addHeart(remoteViewerId, isTappedByUser, null);
    }

    @Override
    public void addCustomHeart(int remoteViewerId, Drawable bigHeart, Drawable mediumHeart, Drawable smallHeart, Bitmap avatarBitmap, long startingAlpha, long elapsedTimeMs, AvatarPosition avatarPosition, boolean isTappedByUser) {
        AnimationDrawable bigAnimationDrawable;
        AnimationDrawable animationDrawable = null;
        if (bigHeart == null) {
            bigAnimationDrawable = null;
        } else {
            bigAnimationDrawable = (AnimationDrawable) bigHeart;
        }
        AnimationDrawable mediumAnimationDrawable = mediumHeart == null ? null : (AnimationDrawable) mediumHeart;
        if (smallHeart != null) {
            animationDrawable = (AnimationDrawable) smallHeart;
        }
        if (animationDrawable != null) {
            this.heartContainerView.addAvatarHeart(remoteViewerId, bigAnimationDrawable, mediumAnimationDrawable, animationDrawable, avatarBitmap, startingAlpha, elapsedTimeMs, avatarPosition, isTappedByUser);
        } else {
            this.heartContainerView.addAnimatedHeart(remoteViewerId, bigAnimationDrawable, mediumAnimationDrawable, startingAlpha, elapsedTimeMs, isTappedByUser);
        }
    }

    public void addHeart(int remoteViewerId, boolean isTappedByUser, String color) {
        this.heartContainerView.addHeart(remoteViewerId, isTappedByUser, color);
    }

    private void setComposerSendEnabled(boolean enabled) {
        // Ignored before enableChatRoom; after changing send state the presenter recomputes tray
        // visibility.
        if (this.initialized) {
            this.chatPresenter.setSendEnabled(enabled);
            this.chatPresenter.updateTrayVisibility();
        }
    }

    @Override
    public void disableSend() {
        setComposerSendEnabled(false);
    }

    @Override
    public void enableSend() {
        setComposerSendEnabled(true);
    }

    @Override
    public void reportMessage(String comment, Reporter reporter) {
        // Comments that StringUtils2.isEmpty reports as empty are dropped and never reach the
        // delegate.
        if (this.chatMessageDelegate != null && !StringUtils2.isEmpty(comment)) {
            this.chatMessageDelegate.reportMessage(comment, reporter);
        }
    }

    public void setIsOverflowEnabled(boolean isOverflowEnabled) {
        // Read by showOverflowMenu the next time a tray state is set; changing it alone shows or
        // hides nothing.
        this.overflowEnabled = isOverflowEnabled;
    }

    @Override
    public void resetToChatDefault() {
        if (this.initialized) {
            setBottomTrayState(ComposerState.CHAT_DEFAULT);
        }
    }

    @Override
    public void setComposerText(String text) {
        if (this.initialized) {
            this.chatPresenter.setComposerText(text);
        }
    }

    @Override
    public void openComposer() {
        if (this.initialized) {
            this.chatPresenter.openComposer();
        }
    }

    public void dismissComposer() {
        if (this.initialized) {
            this.chatPresenter.dismissPanel();
        }
    }

    public void hideWatchers() {
        this.watchersView.setVisibility(4);
    }

    public void setChatMessageDelegate(ChatMessageDelegate delegate) {
        this.chatMessageDelegate = delegate;
    }

    void setChatUpsellCtaDelegate(ChatUpsellCtaDelegate upsellCtaDelegate) {
        this.chatPresenter.setUpsellHandler(upsellCtaDelegate);
    }

    public void setCustomHeartCache(ThemeRegistry register) {
        this.heartContainerView.setCustomHeartCache(register);
    }

    @Override
    public void setFriendsWatchingAdapter(FriendsWatchingAdapter adapter) {
        this.watchersView.setAdapter(adapter);
    }

    /**
     * Stores the state first, because applyComposerLayoutRules, run at the end for every state,
     * reads the field. NONE only clears notifications.
     */
    public void setBottomTrayState(ComposerState composerState) {
        this.composerState = composerState;
        switch (composerState) {
            case BROADCASTER:
                setupBroadcasterState();
                // Besides these two cases, HYDRA_GUEST refreshes the shortcut inside its setup
                // method; the replay states do not touch it.
                updateShortcutVisibility();
                break;
            case NO_COMPOSER:
                setupNoComposerState();
                break;
            case HYDRA_GUEST:
                setupHydraGuestState();
                break;
            case CHAT_DEFAULT:
                setupChatDefaultState();
                updateShortcutVisibility();
                break;
            case REPLAY_PLAYING:
                setupReplayPlayingState();
                break;
            case REPLAY_PAUSED:
                setupReplayPausedState();
                break;
            case LIVE_REPLAY_PAUSED:
                setupLiveReplayPausedState();
                break;
            case LIVE_REPLAY_PLAYING:
                setupLiveReplayPlayingState();
                break;
            case NONE:
                this.chatPresenter.clearNotifications();
                break;
            default:
                ErrorReporter2.report("ChatRoomView", "Unknown Composer State",
                        new UnsupportedOperationException("Unknown Composer State"));
                break;
        }
        applyComposerLayoutRules();
    }

    private void setupBroadcasterState() {
        this.chatPresenter.clearNotifications();
        this.chatPresenter.showOverflowButton();
        showParticipantCount();
        showOverflowMenu();
        this.chatPresenter.showSkipButton();
    }

    private void setupChatDefaultState() {
        this.chatPresenter.clearNotifications();
        this.chatPresenter.showSkipButton();
        this.chatPresenter.showOverflowButton();
        this.chatPresenter.showWatchers();
        showParticipantCount();
        showOverflowMenu();
        dismissComposerPrompt();
        showSendBarIfEnabled();
        updateShortcutVisibility();
    }

    private void setupNoComposerState() {
        this.chatPresenter.clearNotifications();
        this.chatPresenter.showOverflowButton();
        showParticipantCount();
        showOverflowMenu();
        this.chatPresenter.hideSendBar();
        dismissComposerPrompt();
    }

    /**
     * A Hydra guest gets the no-composer layout, with the send bar hidden, plus the shortcut rule
     * applied.
     */
    private void setupHydraGuestState() {
        setupNoComposerState();
        updateShortcutVisibility();
    }

    private void setupReplayPlayingState() {
        this.chatPresenter.clearNotifications();
        hideParticipantCount();
        this.chatPresenter.showOverflowButton();
        this.chatPresenter.showInputField();
        showOverflowMenu();
        showPlaytime();
        dismissComposerPrompt();
    }

    /**
     * Live replay variants reuse the replay setups and then collapse the tray.
     */
    private void setupLiveReplayPlayingState() {
        setupReplayPlayingState();
        this.chatPresenter.collapseTray();
    }

    private void setupReplayPausedState() {
        this.chatPresenter.clearNotifications();
        hideParticipantCount();
        this.chatPresenter.showOverflowButton();
        this.chatPresenter.showPreview();
        showOverflowMenu();
        showPlaytime();
        dismissComposerPrompt();
    }

    private void setupLiveReplayPausedState() {
        setupReplayPausedState();
        this.chatPresenter.collapseTray();
    }

    public void showOverflowMenu() {
        // Showing the badge is the only effect, and only when overflow is enabled; nothing here
        // hides it when disabled.
        if (this.overflowEnabled) {
            this.chatPresenter.showBadge();
        }
    }

    private void dismissComposerPrompt() {
        if (this.bottomTrayActionPresenter != null) {
            this.bottomTrayActionPresenter.dismiss();
        }
    }

    /**
     * Rule verb 2 is RelativeLayout.ABOVE, and one anchor is kept per verb, so for every state but
     * NONE the later bottom_tray anchor replaces bottom_stub. Margins are applied to the
     * container, list and hearts in that branch only.
     */
    private void applyComposerLayoutRules() {
        LayoutParams params = (LayoutParams) this.chatContainer.getLayoutParams();
        params.addRule(2, ClickIds.bottom_stub);
        LayoutParams observerParams;
        switch (this.composerState) {
            case BROADCASTER:
            case NO_COMPOSER:
            case HYDRA_GUEST:
            case CHAT_DEFAULT:
            case REPLAY_PLAYING:
            case REPLAY_PAUSED:
            case LIVE_REPLAY_PAUSED:
            case LIVE_REPLAY_PLAYING:
                params.addRule(2, ClickIds.bottom_tray);
                observerParams = (LayoutParams) this.chatMessageContainerView.getLayoutParams();
                observerParams.bottomMargin = 0;
                LayoutParams heartParams = (LayoutParams) this.heartContainerView.getLayoutParams();
                heartParams.bottomMargin = this.heartsMarginFactor * 0;
                this.chatContainer.setLayoutParams(params);
                this.chatMessageContainerView.setLayoutParams(observerParams);
                this.heartContainerView.setLayoutParams(heartParams);
                return;
            default:
                return;
        }
    }

    void showParticipantCount() {
        this.participantCountView.setVisibility(0);
    }

    void hideParticipantCount() {
        this.participantCountView.setVisibility(8);
    }

    public void showSuperHearts() {
        this.chatPresenter.showMessageBox();
    }

    public void hideSuperHearts() {
        this.chatPresenter.hideMessageBox();
    }

    /**
     * Counterpart of the punish path: where that path called savePendingState this calls
     * applyPendingState, then resets the moderator panel and recomputes send bar and shortcut from
     * the presenter's state.
     */
    public void resetComposerState() {
        if (this.initialized) {
            this.chatPresenter.applyPendingState();
            this.chatPresenter.showOverflowButton();
            this.moderatorView.reset();
            showSendBarIfEnabled();
            updateShortcutVisibility();
        }
    }

    /**
     * Delivers at most once: the field is cleared after the delegate call, and it is cleared even
     * when no delegate is set, dropping the message.
     */
    private void dismissPendingMessage() {
        Message message = this.pendingMessage;
        if (message != null) {
            ChatMessageDelegate delegate = this.chatMessageDelegate;
            if (delegate != null) {
                delegate.onVerdictReceived(message);
            }
            this.pendingMessage = null;
        }
    }

    @Override
    public void onVerdictReceived(Message message) {
        this.chatMessageDelegate.onVerdictReceived(message);
    }

    public void setLocalPunishmentPrompt(Message message) {
        if (this.initialized) {
            this.chatPresenter.setMessage(message);
        }
    }

    @Override
    public void onUsernameLongClicked(String username) {
        if (this.chatMessageDelegate != null) {
            this.chatMessageDelegate.onUsernameLongClicked(username);
        }
    }

    /**
     * Restarts the verdict animation and, separately, fades the tray in from zero alpha, making it
     * visible when that fade starts.
     */
    public void showTrayWithVerdict() {
        if (this.initialized) {
            this.moderatorView.showVerdict();
            this.verdictAnimator.cancel();
            this.verdictAnimator.start();
            Animator alphaFadeInButton = ObjectAnimator.ofFloat(this.bottomTray, View.ALPHA, new float[]{0.0f, 1.0f});
            alphaFadeInButton.addListener(new AlphaResetAnimatorListener(this.bottomTray) {
                @Override
                public void onAnimationStart(Animator animation) {
                    ChatRoomView.this.bottomTray.setVisibility(0);
                }
            });
            alphaFadeInButton.start();
        }
    }

    @Override
    public void setAnimationListener(ChatRoomModule.AnimationEventListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void hideFriendsWatching() {
        // Acts only when the watchers are shown; in style 2 the chat list slides back down
        // together with the hide animation.
        if (!this.watchersView.isHidden()) {
            AnimatorSet animationSet = new AnimatorSet();
            Animator hideAnimator = this.watchersView.getHideAnimator();
            if (this.friendsWatchingStyle == 2) {
                animationSet.playTogether(new Animator[]{hideAnimator, getChatContainerExpandByFriendsWatchingAnimator()});
            } else {
                animationSet.playTogether(new Animator[]{hideAnimator});
            }
            animationSet.start();
        }
    }

    @Override
    public void showFriendsWatching() {
        // Acts only when the watchers are hidden; in style 2 the chat list is lifted to make room
        // as they appear.
        if (this.watchersView.isHidden()) {
            AnimatorSet animationSet = new AnimatorSet();
            Animator showAnimator = this.watchersView.getShowAnimator();
            if (this.friendsWatchingStyle == 2) {
                animationSet.playTogether(new Animator[]{showAnimator, getChatContainerShrinkByFriendsWatchingAnimator()});
            } else {
                animationSet.playTogether(new Animator[]{showAnimator});
            }
            animationSet.start();
        }
    }

    public void setParticipantCount(String participantCount) {
        this.participantCountView.setNumParticipants(participantCount);
    }

    public void setParticipantClickListener(View.OnClickListener listener) {
        this.participantCountView.setOnClickListener(listener);
    }

    public void setPlaytimePresenter(PlaytimePresenter playtimePresenter) {
        this.playtimePresenter = playtimePresenter;
    }

    public void setHeartsMarginFactor(int marginFactor) {
        // Layout rules are reapplied at once so the new factor takes effect without a state
        // change.
        this.heartsMarginFactor = marginFactor;
        applyComposerLayoutRules();
    }

    public void setOnInterceptTouchEventListener(View.OnTouchListener listener) {
        this.interceptTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View.OnTouchListener listener = this.interceptTouchListener;
        if (listener != null) {
            // Every event is passed with a null view and the listener's return value is ignored,
            // so it observes touches without taking them; interception itself stays with the
            // default.
            listener.onTouch(null, ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setBottomTrayActionButtonPresenter(BottomTrayActionButtonPresenter bottomTrayActionPresenter) {
        this.bottomTrayActionPresenter = bottomTrayActionPresenter;
        // The presenter is bound to the action button right away; dismissComposerPrompt later
        // calls dismiss on it.
        bottomTrayActionPresenter.bind((ImageView) findViewById(ClickIds.action_button));
    }

    public void setSelectedGiftDrawable(Drawable drawable) {
        this.chatPresenter.setIconDrawable(drawable);
        // The send bar is recomputed after the icon changes, since it may appear only once super
        // hearts are enabled.
        showSendBarIfEnabled();
    }

    public void setGuestCount(int guestCount) {
        this.chatPresenter.setBottomOffset(guestCount);
        // A positive guest count hides the super heart; zero or negative shows the notification.
        if (guestCount > 0) {
            this.chatPresenter.hideSuperHeart();
        } else {
            this.chatPresenter.showNotification();
        }
    }

    public void setSuperHeartCount(long superHeartCount) {
        this.chatPresenter.setElapsedTime(superHeartCount);
        // A positive count shows the message box through showSuperHearts; zero or negative hides
        // it.
        if (superHeartCount > 0) {
            showSuperHearts();
        } else {
            hideSuperHearts();
        }
    }

    public void setImageLoader(ImageUrlLoader imageLoader) {
        this.heartContainerView.setImageLoader(imageLoader);
        this.chatPresenter.setOverlay(imageLoader);
    }

    public void setSendingSuperHeartsEnabled(boolean enabled) {
        // Only stored; it takes effect on the next showSendBarIfEnabled call.
        this.sendingSuperHeartsEnabled = enabled;
    }

    public void setPunishmentStatusDelegate(PunishmentStatusDelegate punishmentStatusDelegate) {
        // These setters are ignored before enableChatRoom, so a delegate set too early never
        // reaches the presenter.
        if (this.initialized) {
            this.chatPresenter.setPunishedHandler(punishmentStatusDelegate);
        }
    }

    public void setSendCommentDelegate(StringPairListener sendCommentDelegate) {
        if (this.initialized) {
            this.chatPresenter.setChatSender(sendCommentDelegate);
        }
    }

    public void showSendBarIfEnabled() {
        // The send bar needs both the enable flag and a state other than Punished; otherwise it is
        // hidden.
        if (this.sendingSuperHeartsEnabled && this.chatPresenter.getState() != SpaceAccessState.Punished) {
            this.chatPresenter.showSendBar();
        } else {
            this.chatPresenter.hideSendBar();
        }
    }

    private void updateShortcutVisibility() {
        // With the shortcut shown, the badge follows overlayVisible; with it hidden, the badge is
        // forced visible.
        if (this.shortcutEnabled && this.chatPresenter.getState() != SpaceAccessState.Punished) {
            this.chatPresenter.showShortcut();
            this.chatPresenter.setBadgeVisible(this.overlayVisible);
        } else {
            this.chatPresenter.hideShortcut();
            this.chatPresenter.setBadgeVisible(true);
        }
    }

    @Override
    public void disableShortcut() {
        this.shortcutEnabled = false;
        updateShortcutVisibility();
    }

    @Override
    public void enableShortcut() {
        this.shortcutEnabled = true;
        updateShortcutVisibility();
    }

    public void setTooltipListener(TooltipListener listener) {
        this.tooltipListener = listener;
    }

    public void setModeratorSelectionListener(ModeratorSelectionListener listener) {
        if (this.initialized) {
            this.moderatorView.setModeratorSelectionListener(listener);
        }
    }

    public void setOverlayVisible(boolean visible) {
        // Only stored; it is read by the next updateShortcutVisibility call.
        this.overlayVisible = visible;
    }

    public void fadeIn() {
        // setVisibility follows the cancel, and setListener(null) drops hideListener, so this
        // fade-in's own end does not hide the view again.
        animate().cancel();
        setVisibility(0);
        animate().alpha(1.0f).setListener(null).start();
    }

    public void fadeOut() {
        animate().cancel();
        // hideListener sets the view GONE when the fade ends; a later fadeIn replaces it.
        animate().alpha(0.0f).setListener(this.hideListener).start();
    }

    @Override
    public void scheduleAnimationEvent(int eventId) {
        // Cancelling first means repeated calls for one id collapse to a single event, sent 2000
        // ms after the last call.
        cancelScheduledMessage(eventId);
        scheduleMessage(eventId);
    }

    public void showSystemMessage(String systemMessage, int messageId) {
        if (this.initialized) {
            // Ignored before enableChatRoom; the text and id are passed to the presenter as is.
            this.chatPresenter.setPlaceholderAndLimit(systemMessage, messageId);
        }
    }
}
