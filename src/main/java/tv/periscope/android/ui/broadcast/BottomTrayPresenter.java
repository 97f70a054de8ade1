/*
 * Drives the bottom tray of a broadcast screen through the BottomTrayView interface. attachView
 * swaps in a view and subscribes to its click, text, tooltip and visibility streams. Some of those
 * become TextFlowEvent values on a shared subject; others update the tray, send or status
 * directly. The tray mode moves between HIDDEN, CLOSE and SEND and is recomputed by
 * updateTrayVisibility from the draft length and sendEnabled. A SpaceAccessState picks the status
 * text and icons and decides what a status click does; while it is Punished, new states wait in
 * pendingState until applyPendingState runs.
 */
package tv.periscope.android.ui.broadcast;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import io.reactivex.Observable;

import tv.periscope.model.chat.Message;

import unnamed.UpsellHandler;
import unnamed.TextViewTextChangeEvent;
import unnamed.ConstantFunction;
import unnamed.DimenIds;
import unnamed.TimeFormatter;
import unnamed.Presenter;
import unnamed.StringPairListener;
import unnamed.ClickObserver;
import unnamed.ImageUrlLoader;
import unnamed.SpaceAccessState;
import unnamed.TextFlowEvent;
import unnamed.DrawableIds4;
import unnamed.GuestIconRes;
import unnamed.TooltipEvent;
import unnamed.GuestStatusStrings;
import unnamed.StringUtils2;
import unnamed.PunishedHandler;
import unnamed.ChatNameUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class BottomTrayPresenter implements Presenter<BottomTrayView> {
    /**
     * Pixel padding between the status text and the limited icon, read once in the constructor.
     */
    private final int iconPadding;
    private final Drawable limitedIcon;
    private final Drawable connectedIcon;
    private final Context context;
    /**
     * Holds every subscription made by the bind methods. It is cleared on each attachView, so an
     * old view stops driving this presenter.
     */
    private final CompositeDisposable disposables;
    /**
     * Outlet for tray actions. As a PublishSubject it replays nothing, so observers of
     * observeActions see only actions emitted after they subscribe.
     */
    private final PublishSubject<TextFlowEvent> actionSubject;
    /**
     * Second gate on the send button, alongside a non-empty draft. Starts true, is turned off by
     * setSendEnabled(false) and is turned back on by a large text change.
     */
    private boolean sendEnabled = true;
    private BottomTrayView view;
    private SuperHeartTooltip superHeartTooltip;
    private StringPairListener chatSender;
    private UpsellHandler upsellHandler;
    /**
     * Tray mode: HIDDEN, CLOSE (close button shown) or SEND (send button shown).
     */
    private BottomTray.TrayState trayState;
    /**
     * Current access state. Starts as None and is read at click time by bindStateChanges.
     */
    private SpaceAccessState state;
    private PunishedHandler punishedHandler;
    /**
     * Message handed to punishedHandler on a status click while Punished. It is cleared when a
     * pending state is applied.
     */
    private Message message;
    /**
     * State deferred while Punished; null means nothing is waiting.
     */
    private SpaceAccessState pendingState;

    BottomTrayPresenter(Context context) {
        this(context, new CompositeDisposable());
    }

    /**
     * The disposable container can be injected; the one-argument constructor supplies a fresh one.
     */
    BottomTrayPresenter(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
        state = SpaceAccessState.None;
        trayState = BottomTray.TrayState.HIDDEN;
        // Starting from the EMPTY null object lets every view call made before attachView run
        // harmlessly, without null checks.
        view = BottomTrayView.EMPTY;
        Resources resources = context.getResources();
        // Both status drawables are loaded once and reused by every applyState call.
        limitedIcon = resources.getDrawable(DrawableIds4.limited_icon);
        connectedIcon = resources.getDrawable(GuestIconRes.connected_icon);
        iconPadding = resources.getDimensionPixelSize(DimenIds.bottom_tray_icon_padding);
        actionSubject = PublishSubject.create();
    }

    /**
     * Shows the tray in CLOSE mode, then lets updateTrayVisibility switch it straight to SEND if a
     * draft exists and sending is enabled.
     */
    private void closeTrayInternal() {
        view.showTray();
        trayState = BottomTray.TrayState.CLOSE;
        updateTrayVisibility();
    }

    /**
     * With animation, only the collapse and the view's own hide animation run. Without it,
     * notifications, input, chat, emoji, send and close are reset directly, and only the watchers
     * stay visible.
     */
    private void hideTray(boolean withAnimation) {
        trayState = BottomTray.TrayState.HIDDEN;
        view.collapseBottomTray();
        if (withAnimation) {
            view.hideAnimated();
        } else {
            view.clearNotifications();
            view.setChatButtonVisibility(View.INVISIBLE);
            view.resetInputField();
            view.setEmojiButtonVisibility(View.INVISIBLE);
            view.setWatchersVisibility(View.VISIBLE);
            view.setSendButtonVisibility(View.GONE);
            view.setCloseButtonVisibility(View.GONE);
        }
    }

    /**
     * Only the super-heart-shown event acts, and only when a tooltip has been set; every other
     * tooltip event is ignored.
     */
    private void bindSuperHeartTooltip(final BottomTrayView bottomView) {
        disposables.add(bottomView.tooltipEvents().subscribeWith(
                new ClickObserver<TooltipEvent>() {
                    @Override
                    public void onNext(TooltipEvent event) {
                        switch (event) {
                            case SUPER_HEART_TOOLTIP_SHOWN:
                                if (superHeartTooltip != null) {
                                    superHeartTooltip.show();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                })
        );
    }

    /**
     * A dismiss click only forwards to the view; trayState is not touched here.
     */
    private void bindHideClicks(final BottomTrayView bottomView) {
        disposables.add(bottomView.dismissClicks().subscribeWith(
                new ClickObserver<ConstantFunction>() {
                    @Override
                    public void onNext(ConstantFunction value) {
                        bottomView.dismiss();
                    }
                })
        );
    }

    private void bindPresenceChanges(final BottomTrayView bottomView) {
        disposables.add(bottomView.trayVisibilityChanges().subscribeWith(
                new ClickObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        // True opens the tray through closeTrayInternal; false hides it with
                        // animation.
                        if (value) {
                            closeTrayInternal();
                        } else {
                            hideTray(true);
                        }
                    }
                })
        );
        disposables.add(bottomView.textChanges().subscribeWith(
                new ClickObserver<TextViewTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewTextChangeEvent event) {
                        // A change event whose count exceeds 4 turns sending back on, even after
                        // setSendEnabled(false). Every text change then re-evaluates the
                        // send/close toggle.
                        if (event.getCount() > 4) {
                            sendEnabled = true;
                        }
                        updateTrayVisibility();
                    }
                })
        );
    }

    /**
     * Call-in, invite, overflow, share, skip-to-live and super-heart clicks carry no data; each is
     * only translated into its TextFlowEvent on actionSubject.
     */
    private void bindHydraCallIn(BottomTrayView bottomView) {
        disposables.add(bottomView.callInClicks().subscribeWith(
                new ClickObserver<ConstantFunction>() {
                    @Override
                    public void onNext(ConstantFunction value) {
                        actionSubject.onNext(TextFlowEvent.HYDRA_CALL_IN);
                    }
                })
        );
    }

    private void bindInviteGuest(BottomTrayView bottomView) {
        // A view may supply no invite stream; a null one is skipped rather than subscribed.
        if (bottomView.inviteGuestClicks() == null) {
            return;
        }

        disposables.add(bottomView.inviteGuestClicks().subscribeWith(
                new ClickObserver<ConstantFunction>() {
                    @Override
                    public void onNext(ConstantFunction value) {
                        actionSubject.onNext(TextFlowEvent.HYDRA_INVITE_GUEST);
                    }
                })
        );
    }

    private void bindOverflow(BottomTrayView bottomView) {
        disposables.add(bottomView.overflowClicks().subscribeWith(
                new ClickObserver<ConstantFunction>() {
                    @Override
                    public void onNext(ConstantFunction value) {
                        actionSubject.onNext(TextFlowEvent.OVERFLOW);
                    }
                })
        );
    }

    /**
     * Each call adds a new set of subscriptions; attachView clears earlier ones first.
     */
    private void bindAllActions(final BottomTrayView bottomView) {
        bindSuperHeartTooltip(bottomView);
        bindOverflow(bottomView);
        bindShareShortcut(bottomView);
        bindSuperHeartShortcut(bottomView);
        bindSendMessage(bottomView);
        bindSkipToLive(bottomView);
        bindPresenceChanges(bottomView);
        bindHideClicks(bottomView);
        bindStateChanges(bottomView);
        bindHydraCallIn(bottomView);
        bindInviteGuest(bottomView);
    }

    private void bindSendMessage(final BottomTrayView bottomView) {
        disposables.add(bottomView.sendClicks().subscribeWith(
                new ClickObserver<ConstantFunction>() {
                    @Override
                    public void onNext(ConstantFunction value) {
                        // The text is trimmed before the blank check and before sending. So " hi "
                        // goes out as "hi", while "   " sends nothing and leaves the field
                        // untouched.
                        String message = bottomView.getInputText().trim();
                        if (StringUtils2.isBlank(message)) {
                            return;
                        }
                        if (chatSender != null) {
                            // The sender receives the message together with the local user's name,
                            // looked up from the context.
                            chatSender.onStringPair(message, ChatNameUtils.localUserName(context));
                        }
                        // Runs after any non-blank text, even when no chatSender is set, so that
                        // text is discarded.
                        bottomView.setInputText("");
                    }
                })
        );
    }

    private void bindShareShortcut(BottomTrayView bottomView) {
        disposables.add(bottomView.shareShortcutClicks().subscribeWith(
                new ClickObserver<ConstantFunction>() {
                    @Override
                    public void onNext(ConstantFunction value) {
                        actionSubject.onNext(TextFlowEvent.SHARE_SHORTCUT);
                    }
                })
        );
    }

    private void bindSkipToLive(BottomTrayView bottomView) {
        disposables.add(bottomView.skipToLiveClicks().subscribeWith(
                new ClickObserver<ConstantFunction>() {
                    @Override
                    public void onNext(ConstantFunction value) {
                        actionSubject.onNext(TextFlowEvent.SKIP_TO_LIVE);
                    }
                })
        );
    }

    private void bindSuperHeartShortcut(BottomTrayView bottomView) {
        disposables.add(bottomView.superHeartShortcutClicks().subscribeWith(
                new ClickObserver<ConstantFunction>() {
                    @Override
                    public void onNext(ConstantFunction value) {
                        actionSubject.onNext(TextFlowEvent.SUPER_HEART_SHORTCUT);
                    }
                })
        );
    }

    private void bindStateChanges(final BottomTrayView bottomView) {
        // Reads statusClicks through the field, which attachView has already set to bottomView
        // before bindAllActions runs.
        disposables.add(view.statusClicks().subscribeWith(
                new ClickObserver<ConstantFunction>() {
                    @Override
                    public void onNext(ConstantFunction event) {
                        // The state is read when a click arrives, not when subscribing, so later
                        // setState calls change what a click does.
                        switch (state) {
                            case TooFull:
                                bottomView.showStatusDialog(GuestStatusStrings.too_full_title, GuestStatusStrings.too_full_message);
                                break;

                            case Limited:
                                // Passes 0 as the title id and only a message resource.
                                bottomView.showStatusDialog(0, GuestStatusStrings.limited_message);
                                break;

                            case Connected:
                                bottomView.openInput();
                                break;

                            case Punished:
                                // Needs both a handler and a message from setMessage; otherwise
                                // the click does nothing.
                                if (punishedHandler != null && message != null) {
                                    punishedHandler.onPunished(message);
                                }
                                break;

                            case UpsellCta:
                                if (upsellHandler != null) {
                                    upsellHandler.show();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                })
        );
    }

    /**
     * A null listener is tolerated: the click is dropped.
     */
    private static void dispatchClick(ClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void setPunishedHandler(PunishedHandler punishedHandler) {
        this.punishedHandler = punishedHandler;
    }

    public void setChatSender(StringPairListener chatSender) {
        this.chatSender = chatSender;
    }

    public void setSendEnabled(boolean enabled) {
        this.sendEnabled = enabled;
    }

    /**
     * Order matters: old subscriptions are disposed first, then the field is replaced, then the
     * new view's streams are bound. bindStateChanges reads the field, not its argument.
     */
    public void attachView(BottomTrayView bottomView) {
        disposables.clear();
        this.view = bottomView;
        bindAllActions(view);
    }

    public void setElapsedTime(long milliseconds) {
        // Milliseconds are formatted with the current resources before the text reaches the view.
        String durationText = TimeFormatter.format(context.getResources(), milliseconds, true);
        view.setElapsedTime(durationText);
    }

    /**
     * Returns the applied state, never a pending one.
     */
    public SpaceAccessState getState() {
        return state;
    }


    public void setIconDrawable(Drawable drawable) {
        view.setIconDrawable(drawable);
    }

    public void setSuperHeartTooltip(SuperHeartTooltip superHeartTooltip) {
        this.superHeartTooltip = superHeartTooltip;
    }

    /**
     * Acts only when Connected. The field is emptied first, so the draft replaces existing text; a
     * null draft leaves the field empty. The input is opened in both cases.
     */
    public void setDraftText(String draftText) {
        if (state != SpaceAccessState.Connected) {
            return;
        }
        view.setInputText("");
        if (draftText != null) {
            view.appendInputText(draftText);
        }
        view.openInput();
    }


    public void dismissPanel() {
        view.dismiss();
    }

    public void showWatchers() {
        view.setWatchersVisibility(View.VISIBLE);
    }

    public void clearPending() {
        view.clearPending();
    }

    public void showSkipButton() {
        view.setSkipButtonVisibility(View.VISIBLE);
    }

    public void showOverflowButton() {
        view.setOverflowButtonVisibility(View.VISIBLE);
    }

    public void showShortcut() {
        view.setShortcutVisibility(View.VISIBLE);
    }

    public void hideSuperHeart() {
        view.hideSuperHeart();
    }

    public void showBadge() {
        view.setCountBadgeVisibility(View.VISIBLE);
    }

    /**
     * Both this and showPreview make the input area visible first, then choose the input field or
     * the preview mode.
     */
    public void showInputField() {
        view.setInputVisibility(View.VISIBLE);
        view.showInputField();
    }

    public void showPreview() {
        view.setInputVisibility(View.VISIBLE);
        view.showPreview();
    }

    /**
     * Showing the send bar also resets the input field.
     */
    public void showSendBar() {
        view.setSendBarVisibility(View.VISIBLE);
        view.resetInputField();
    }

    public Observable<TextFlowEvent> observeActions() {
        return actionSubject;
    }

    public void showInvite() {
        view.setInviteVisibility(View.VISIBLE);
    }

    public WatchersView getWatchersView() {
        return view.getWatchersView();
    }

    public void collapseTray() {
        view.collapse();
    }

    public void clearNotifications() {
        view.clearNotifications();
    }

    public void showMessageBox() {
        view.setMessageBoxVisibility(View.VISIBLE);
    }

    public void hideOverflowButton() {
        view.setOverflowButtonVisibility(View.INVISIBLE);
    }

    public void updateLayout() {
        view.updateLayout();
    }

    public void hideShortcut() {
        view.setShortcutVisibility(View.GONE);
    }

    public void resetLayout() {
        view.resetLayout();
    }

    public void showNotification() {
        view.showNotification();
    }

    /**
     * Returns true only when a dismiss was sent to the view, that is, when the tray is in CLOSE or
     * SEND. trayState itself is left unchanged here.
     */
    public boolean dismissIfVisible() {
        if (trayState != BottomTray.TrayState.HIDDEN) {
            view.dismiss();
            return true;
        }
        return false;
    }

    public void collapseBottomTray() {
        view.collapseBottomTray();
    }

    public void hideSendBar() {
        view.setSendBarVisibility(View.GONE);
    }

    /**
     * Renders a state without storing it; setState and applyPendingState keep the state field in
     * step. The status drawables are cleared first so each case starts bare; Limited and Punished
     * then add the limited icon on the left, with padding.
     */
    public void applyState(SpaceAccessState nextState) {
        view.setStatusDrawables(null, null, null, null);

        switch (nextState) {
            case TooFull:
                view.setStatusText(GuestStatusStrings.too_full_status);
                view.setStatusIcon(null);
                break;

            case Limited:
                view.setStatusText(GuestStatusStrings.limited_status);
                view.setStatusIcon(null);
                view.setStatusDrawables(limitedIcon, null, null, null);
                view.setStatusDrawablePadding(iconPadding);
                break;

            case Connected:
            case UpsellCta:
                view.setStatusText(GuestStatusStrings.connected_status);
                view.setStatusIcon(connectedIcon);
                break;

            // Sets no status text, so the previous text stays visible; the hint is emptied.
            case Punished:
                view.setStatusDrawables(limitedIcon, null, null, null);
                view.setStatusDrawablePadding(iconPadding);
                view.setHint("");
                view.setStatusIcon(connectedIcon);
                break;

            case Connecting:
                view.setStatusText(GuestStatusStrings.connecting_status);
                view.setStatusIcon(null);
                break;

            // Forbidden and Disabled share a branch: empty hint, no icon, status text unchanged.
            case Forbidden: // FALL THROUGH
            case Disabled:
                view.setHint("");
                view.setStatusIcon(null);
                break;

            case Error:
                view.setStatusText(GuestStatusStrings.error_status);
                view.setStatusIcon(null);
                break;

            // None, and any state not listed, keeps only the cleared drawables.
            default:
                break;
        }
    }

    public void hideInvite() {
        view.setInviteVisibility(View.GONE);
    }

    public void hideMessageBox() {
        view.setMessageBoxVisibility(View.GONE);
    }

    public void hideLiveBadge() {
        view.hideLiveBadge();
    }

    /**
     * Example: while Punished, setState(Connected) stores Connected in pendingState. This call
     * then makes Connected current, renders it, and drops both the pending value and the punished
     * message. With nothing pending it does nothing.
     */
    public void applyPendingState() {
        if (pendingState == null) {
            return;
        }
        state = pendingState;
        applyState(pendingState);
        pendingState = null;
        message = null;
    }

    public void savePendingState() {
        // Overwrites any state that was already pending.
        pendingState = state;
    }

    /**
     * While Punished, every request is parked in pendingState, with the last one winning, and
     * nothing renders. Otherwise a state equal to the current one is ignored, so applyState runs
     * only on real changes.
     */
    public void setState(SpaceAccessState nextState) {
        // If punished, update deferred state
        if (state == SpaceAccessState.Punished) {
            pendingState = nextState;
            return;
        }

        if (state != nextState) {
            state = nextState;
            applyState(nextState);
        }
    }

    public void setHint(CharSequence hint) {
        view.setHint(hint);
    }

    public void setUpsellHandler(UpsellHandler upsellHandler) {
        this.upsellHandler = upsellHandler;
    }

    /**
     * Example: in CLOSE with a 3-character draft and sending enabled, the tray switches to SEND
     * and shows the send button. With sendEnabled false or an empty draft it falls back to CLOSE.
     * A HIDDEN tray hides both buttons and stays HIDDEN.
     */
    public void updateTrayVisibility() {
        if (trayState == BottomTray.TrayState.HIDDEN) {
            view.setCloseButtonVisibility(View.GONE);
            view.setSendButtonVisibility(View.GONE);
        } else if (view.getDraftLength() > 0 && sendEnabled) {
            trayState = BottomTray.TrayState.SEND;
            view.setCloseButtonVisibility(View.GONE);
            view.setSendButtonVisibility(View.VISIBLE);
        } else {
            trayState = BottomTray.TrayState.CLOSE;
            view.setCloseButtonVisibility(View.VISIBLE);
            view.setSendButtonVisibility(View.GONE);
        }
    }

    public void setBottomOffset(int offsetY) {
        view.setBottomOffset(offsetY);
    }

    public void setBadgeVisible(boolean isVisible) {
        // Hiding uses GONE, so the badge also gives up its layout space.
        if (isVisible) {
            view.setBadgeVisibility(View.VISIBLE);
        } else {
            view.setBadgeVisibility(View.GONE);
        }
    }

    public void setOverlay(ImageUrlLoader imageUrlLoader) {
        view.setImageUrlLoader(imageUrlLoader);
    }

    public void setClickListener(final ClickListener listener) {
        // The view receives a wrapper, so the listener is checked for null at click time rather
        // than here.
        view.setClickListener(view -> dispatchClick(listener, view));
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setPlaceholderAndLimit(String draftText, int limit) {
        view.setCharacterLimit(limit);
        view.setPlaceholder(draftText);
    }
}
