/*
 * Routes values from a single consumer entry point to many unrelated handlers. The kind number,
 * fixed at construction, picks one switch branch, and that branch casts the target to the type it
 * expects. Most branches call one or two methods on the target, such as clearing a store,
 * refreshing, disposing, feeding reactive subjects or updating Android views. A few hold real
 * logic: formatting a data usage snapshot, and deciding whether a drag child opens or closes. A
 * target or value that does not match its kind fails its cast with ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.twitter.aeromod.BackupCodeContentViewProvider;
import com.twitter.network.usage.service.OverlayService;
import com.twitter.util.user.UserIdentifier;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tv.periscope.android.ui.broadcast.BottomTray;
import tv.periscope.android.ui.broadcaster.BroadcasterView;

/**
 * Forwards each accepted value to the handler selected by {@link #kind}, acting on {@link #target}.
 */
public final class ConsumerDispatcher implements ObjectConsumer {
    /**
     * Selects the switch branch in accept: 0 through 17 have their own cases, and any other value,
     * negatives included, reaches the default drag toggle branch.
     */
    public final int kind;
    /**
     * Receiver of the action, held as Object and cast in accept to whatever type the chosen kind
     * expects; apart from the incoming value it is the only state the branches read.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a target that does not fit its kind only fails on
     * the first accept call.
     */
    public ConsumerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Copies both fields into locals, then runs exactly one branch; every branch returns without a
     * result, so how the value is read depends entirely on kind.
     */
    @Override
    public final void accept(Object value) {
        int id = kind;
        Object self = target;

        switch (id) {
            case 0:
                {
                    final com.twitter.analytics.tracking.TrackingSession
                            finalSelf =
                            (com.twitter.analytics.tracking.TrackingSession) self;
                    final UserIdentifier userIdentifier = (UserIdentifier) value;
                    // The store is cleared before an ActionDispatcher of kind 1 on the same
                    // session is handed to BackgroundTasks, so the scheduled work starts after the
                    // clear.
                    finalSelf.store.clear();
                    BackgroundTasks.run(new ActionDispatcher(1, finalSelf));
                    return;
                }
            case 1:
                {
                    final BackupCodeContentViewProvider finalSelf =
                            (com.twitter.aeromod.BackupCodeContentViewProvider) self;
                    final ScreenshotResult result = (ScreenshotResult) value;
                    final Dialog dialog = finalSelf.dialog;
                    // The dialog may be null, so it is dismissed only when present; the success
                    // event is logged and the toast is shown either way.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    EventLog<ClientEventLog> eventLog = new ClientEventLog();
                    eventLog.setEventName("backup_code::take_screenshot::success");
                    EventLogger.log(eventLog);
                    ToastPresenter.get()
                            .show(
                                    1,
                                    finalSelf.requireResources().getString(
                                            2131956429));
                    return;
                }
            case 2:
                {
                    final com.twitter.aeromod.liveevent.landing.carousel
                            .CarouselController
                            finalSelf =
                            (com.twitter.aeromod.liveevent.landing.carousel
                                            .CarouselController)
                                    self;
                    final Optional2 result = (Optional2) value;
                    // Resets the list obtained from the provider on every emission, whatever the
                    // optional holds.
                    finalSelf.listProvider.get().reset();
                    return;
                }
            case 3:
                {
                    final com.twitter.aeromod.liveevent.landing.refresh
                            .RefreshController
                            finalSelf =
                            (com.twitter.aeromod.liveevent.landing.refresh
                                            .RefreshController)
                                    self;
                    final RefreshEvent event = (RefreshEvent) value;
                    // Refreshes the controller's target once for each refresh event received.
                    finalSelf.refreshTarget.refresh();
                    return;
                }
            case 4:
                {
                    // Hands the item itself to its host, cast to ItemHost, as the clicked item.
                    final BindingItem finalSelf = (BindingItem) self;
                    final NoValue signal = (NoValue) value;
                    ((ItemHost) finalSelf.host).onItemClicked(finalSelf);
                    return;
                }
            case 5:
                {
                    final EditorScreen finalSelf =
                            (ImageEditorActivity) self;
                    final EditorEvent event = (EditorEvent) value;
                    int requestCode = ImageEditorActivity.REQUEST_CODE;
                    // Calls invalidate on the editor's canvas view for every editor event.
                    finalSelf.getCanvasView().invalidate();
                    return;
                }
            // Forwards the value unchanged into a BehaviorSubject, which keeps it as the latest
            // value for later subscribers.
            case 6:
                {
                    ((BehaviorSubject) self).onNext(value);
                    return;
                }
            case 7:
                {
                    final StateObserver finalSelf = (StateObserver) self;
                    final StateModel.Change change = (StateModel.Change) value;
                    // Notifies the observer's callback for each change without passing the change
                    // along.
                    finalSelf.callback.onStateChanged();
                    return;
                }
            case 8:
                {
                    final BitmapResultHandler finalSelf =
                            (BitmapResultHandler) self;
                    Bitmap bitmap = (Bitmap) value;
                    ModeController.Mode
                            contextMode =
                            ModeController.Mode.CONTEXT;
                    ModeController modeController = finalSelf.modeController;
                    // The bitmap is shown only while the controller is in CONTEXT mode, and the
                    // preview is filled before the mode is exited; in any other mode the bitmap is
                    // dropped.
                    if (contextMode == modeController.getMode()) {
                        finalSelf.previewTarget.showBitmap(bitmap);
                        modeController.exitMode();
                    }
                    return;
                }
            case 9:
                {
                    final Disposer finalSelf =
                            (Disposer) self;
                    final NoValue signal = (NoValue) value;
                    // Disposes the target each time the signal arrives.
                    finalSelf.dispose();
                    return;
                }
            case 10:
                {
                    final ComposerPromptController finalSelf =
                            (ComposerPromptController) self;
                    final NoValue signal = (NoValue) value;
                    // The prompt needs both an enabled gate and an attached presenter view; it is
                    // built from a string resource and shown, and otherwise the signal does
                    // nothing.
                    if (finalSelf.gate.isEnabled()) {
                        PromptPresenter presenter = finalSelf.presenter;
                        if (presenter.view != null) {
                            presenter
                                    .show(
                                            presenter
                                                    .createPrompt(
                                                            presenter
                                                                    .resources
                                                                    .getString(
                                                                            2131955787)));
                        }
                    }
                    return;
                }
            case 11:
                {
                    final CardEventHandler finalSelf = (CardEventHandler) self;
                    final CardEvents.Action action = (CardEvents.Action) value;
                    String cardId = action.cardId;
                    CardLookup.Entry entry = finalSelf.cardLookup.find(cardId);
                    Checks.checkNotNull(entry);
                    String url = entry.url;
                    // Only ordinals 3 and 4 act: 3 opens the card by id and url through the
                    // navigator, and 4 shares it together with the handler's section; every other
                    // type does nothing.
                    switch (EnumOrdinals.ordinal(action.type)) {
                        case 3:
                            {
                                final CardInfo
                                        cardInfo =
                                        new CardInfo(cardId, url);
                                finalSelf.navigator.open(cardInfo);
                                break;
                            }
                        case 4:
                            {
                                finalSelf.cardSharer.share(finalSelf.section, cardId, url);
                                break;
                            }
                    }
                    return;
                }
            case 12:
                {
                    final StatefulViewModel finalSelf = (StatefulViewModel) self;
                    final UserAction action = (UserAction) value;
                    // Passes setState a StateReducer built from the view model, 0 and the action,
                    // rather than a ready state value.
                    finalSelf.setState(new StateReducer(finalSelf, 0, action));
                    return;
                }
            case 13:
                {
                    final OverlayService finalSelf =
                            (OverlayService) self;
                    final DataUsage.Snapshot snapshot = (DataUsage.Snapshot) value;
                    int overlayId = OverlayService.OVERLAY_ID;
                    long durationMillis = snapshot.durationMillis;
                    long totalBytes = snapshot.totalBytes;
                    TextView
                            durationText = finalSelf.durationText;
                    // All three units are whole, truncated counts of the same duration, so below
                    // the larger units are subtracted back out to leave only the remainder of
                    // each.
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis);
                    long hours = TimeUnit.MILLISECONDS.toHours(durationMillis);
                    long days = TimeUnit.MILLISECONDS.toDays(durationMillis);
                    String rate;
                    StringBuilder builder = new StringBuilder();
                    // Days appear only when there is at least one; the text always ends with
                    // minutes, so a zero duration shows 0m.
                    if (days > 0) {
                        builder.append(days);
                        builder.append("d ");
                    }
                    if (hours > 0) {
                        // Once hours reach a full day, the whole days are removed: 25 hours with
                        // days 1 gives 25 - 24 = 1.
                        if (hours >= TimeUnit.DAYS.toHours(1)) {
                            builder.append(hours - TimeUnit.DAYS.toHours(days));
                        } else {
                            builder.append(hours);
                        }
                        builder.append("h ");
                    }
                    // Minutes beyond an hour become the remainder after the whole hours. For
                    // 90,061,000 ms, minutes is 1501, hours 25 and days 1, giving 1501 - 1500 = 1
                    // and the text 1d 1h 1m.
                    if (minutes >= TimeUnit.HOURS.toMinutes(1)) {
                        builder.append(minutes - TimeUnit.HOURS.toMinutes(hours));
                    } else {
                        builder.append(minutes);
                    }
                    builder.append("m");
                    durationText.setText(builder.toString());
                    // Total, sent and received byte counts each pass through DataUsage.formatBytes
                    // into their own text view.
                    finalSelf.totalText.setText(DataUsage.formatBytes(totalBytes));
                    finalSelf.sentText.setText(DataUsage.formatBytes(snapshot.sentBytes));
                    finalSelf.receivedText.setText(DataUsage.formatBytes(snapshot.receivedBytes));
                    // A zero duration would divide by zero, so it shows n/a. Otherwise 1,200,000
                    // bytes over 120,000 ms gives 1,200,000 * 60,000 / 120,000 = 600,000 bytes per
                    // minute before formatting.
                    if (durationMillis != 0) {
                        // Bytes per minute; multiplied before dividing so sub-millisecond rates are kept
                        rate =
                                String.format(
                                        Locale.US,
                                        "%s /m",
                                        DataUsage.formatBytes(
                                                (totalBytes
                                                                * TimeUnit.MINUTES
                                                                        .toMillis(
                                                                                1))
                                                        / durationMillis));
                    } else {
                        rate = "n/a";
                    }
                    finalSelf.rateText.setText(rate);
                    return;
                }
            case 14:
                {
                    final ItemLoader finalSelf = (ItemLoader) self;
                    final Optional2 result = (Optional2) value;
                    // The loading flag is cleared for every result before branching, whether or
                    // not an item arrived.
                    finalSelf.loadingSubject.onNext(Boolean.FALSE);
                    // When present, the session user is paired with the loaded item and emitted,
                    // then loaded is set true. When empty, availability is set false and a toast
                    // with a string resource is shown.
                    if (result.isPresent()) {
                        UserRecord user = finalSelf.session.user;
                        LoadedItem loadedItem = (LoadedItem) result
                                .get();
                        final ItemPair item =
                                new ItemPair<>(
                                        user,
                                        loadedItem);
                        finalSelf.itemSubject.onNext(item);
                        finalSelf.loadedSubject.onNext(Boolean.TRUE);
                    } else {
                        finalSelf.availableSubject.onNext(Boolean.FALSE);
                        finalSelf.toasts.show(
                                2131957772, 1);
                    }
                    return;
                }
            case 15:
                {
                    final Refresher finalSelf = (Refresher) self;
                    final Boolean enabled = (Boolean) value;
                    // Refreshes on every emission, whatever the Boolean carries.
                    finalSelf.refresh();
                    return;
                }
            case 16:
                {
                    final PermissionRequester finalSelf = (PermissionRequester) self;
                    final NoValue signal = (NoValue) value;
                    String[] permissions = PermissionRequester.PERMISSIONS;
                    finalSelf.requestPermissions();
                    return;
                }
            case 17:
                {
                    final BottomTray finalSelf = (BottomTray) self;
                    final NoValue signal = (NoValue) value;
                    // Toggles the tray content through the static BottomTray.toggle on each
                    // signal.
                    BottomTray.toggle(finalSelf.content);
                    return;
                }
            default:
                {
                    // Reached by every kind not listed above; it opens or closes the broadcaster's
                    // current drag child, depending on which child it is and where its top edge
                    // sits.
                    final DragToggleHandler finalSelf = (DragToggleHandler) self;
                    final NoValue signal = (NoValue) value;
                    final BroadcasterView broadcaster = finalSelf.broadcasterView;
                    View dragChild = broadcaster.dragChild;
                    // For the top child, a top edge at or above 0 opens it, and anything lower
                    // closes it.
                    if (dragChild.getId() == broadcaster.topChildId) {
                        if (dragChild.getTop() <= 0) {
                            broadcaster.openChild(dragChild);
                        } else {
                            broadcaster.closeChild(dragChild);
                        }
                    } else {
                        // Any other child must be recognised as a drag child, or an
                        // IllegalArgumentException is thrown. It then opens when its top edge is
                        // at or past the view's height, and closes otherwise.
                        if (!broadcaster.isDragChild(dragChild)) {
                            throw new IllegalArgumentException("Not a drag child");
                        }
                        if (dragChild.getTop() >= broadcaster.getHeight()) {
                            broadcaster.openChild(dragChild);
                        } else {
                            broadcaster.closeChild(dragChild);
                        }
                    }
                    return;
                }
        }
    }
}
