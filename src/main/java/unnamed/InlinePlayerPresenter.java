/*
 * Shows or hides a lazily inflated video countdown view and feeds it player events. attach stores
 * the host and registers five listeners on its event bus; playback start or a submit action
 * enables forwarding, while clear, select or error actions disable it. Player events reach the
 * view only when enabled, in inline mode, and after bindView has stored a view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import io.reactivex.disposables.CompositeDisposable;

public class InlinePlayerPresenter implements AttachmentAware {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Collection<PlayerEventListener> subscriptions;
    private final LazyViewInflater<VideoCountdownViewHolder> viewFactory;
    /**
     * Gates onPlayerEvent; set by enable and cleared by disable, with no other writers.
     */
    private boolean enabled;
    /**
     * Latest InlinePlayback.isSupported result; false until the first frame arrives.
     */
    private boolean inlineMode;
    /**
     * Assigned only in bindView, so it stays null until a view is observed while in inline mode.
     */
    private VideoCountdownViewHolder view;
    /**
     * Set by attach; bindView checks for null and then skips binding the current media.
     */
    private SurfaceController host;

    public InlinePlayerPresenter(ViewGroup contentView) {
        this(new LazyViewInflater<>(
                contentView,
                IdRes2.video_countdown,
                IdRes2.video_countdown,
                VideoCountdownViewHolder::new));
    }

    InlinePlayerPresenter(LazyViewInflater<VideoCountdownViewHolder> viewFactory) {
        this.viewFactory = viewFactory;
        // In both dispatcher handlers, callbacks this presenter ignores are passed to their
        // Defaults helpers.
        this.subscriptions = ActionList.of(
                new EventRouter2(this::onFrame),
                new PlaybackStartListener(this::enable),
                new PlayerEventObserver(this::onPlayerEvent),
                new ActionDispatcher(new ActionDispatcher.Handler2() {
                    @Override
                    public void onDismiss() {
                        ActionDispatcherDefaults.onDismiss(this);
                    }

                    @Override
                    public void onSubmit(ParcelableItem2 information, ActionParcel parcel) {
                        InlinePlayerPresenter.this.enable();
                    }

                    @Override
                    public void onRemove(ParcelableItem2 information) {
                        ActionDispatcherDefaults.onRemove(this, information);
                    }

                    @Override
                    public void onClear() {
                        disable();
                    }

                    @Override
                    public void onSelect(ParcelableItem2 information) {
                        disable();
                    }

                    @Override
                    public void onReset() {
                        ActionDispatcherDefaults.onReset(this);
                    }
                }),
                new ErrorEventDispatcher(new ErrorEventDispatcher.Handler() {
                    @Override
                    public void onCleared() {
                        ErrorEventDispatcherDefaults.onCleared(this);
                    }

                    @Override
                    public void onError(ErrorInfo errorBundle) {
                        disable();
                    }
                }));
    }

    /**
     * Only the item is used. Each frame recomputes inline mode and rebinds or hides the view when it changes.
     */
    private void onFrame(int videoIndex, int containerWidth, boolean inPlacement, boolean outPlacement, ParcelableItem2 information) {
        updateLayout(information);
    }

    private void bindView(VideoCountdownViewHolder view) throws Exception {
        this.view = view;
        view.setActionHandler(this.host);

        SurfaceController host = this.host;
        if (host != null) {
            // Show the media the host's player currently has; skipped when attach has not run yet.
            view.bindMedia(host.getPlayer().getCurrentMedia());
        }
        ViewAnimations.fadeInViews(view.getView());
    }

    private static void hideView(VideoCountdownViewHolder view) throws Exception {
        view.getView().setVisibility(View.GONE);
    }

    private void onPlayerEvent(PlayerEvent event) {
        if (!enabled) {
            return;
        }

        if (inlineMode && this.view != null) {
            this.view.bind(event);
        }
    }

    private void updateLayout(ParcelableItem2 info) {
        boolean wasInline = inlineMode;
        inlineMode = InlinePlayback.isSupported(info);
        // A new subscription replaces the previous one only when the mode changes.
        if (wasInline == inlineMode && disposables.size() > 0) {
            return;
        }
        // Example: on the first frame wasInline and inlineMode are both false but no disposables
        // exist yet, so a hide subscription is still made; later frames resubscribe only on a mode
        // change.
        disposables.clear();
        if (inlineMode) {
            disposables.add(
                    viewFactory.observeView()
                            .X(view -> bindView(view)));
        } else {
            disposables.add(
                    viewFactory.observeView()
                            .X(view -> hideView(view)));
        }
    }

    private void enable() {
        enabled = true;
        if (inlineMode) {
            // Outside inline mode enabling only sets the flag and inflates nothing.
            viewFactory.inflate();
        }
    }

    private void disable() {
        this.enabled = false;
    }

    @Override
    public void attach(SurfaceController host) {
        this.host = host;
        // Nothing arrives before attach; each call adds the same listener collection to the host's
        // bus again.
        host.getEventBus().addListeners(this.subscriptions);
    }
}
