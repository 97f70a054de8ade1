/*
 * Shows, hides and updates a badge overlay for a player surface. attach stores the surface
 * controller and registers three dispatchers on its event bus. Playback actions refresh or hide
 * the badge, any error hides it, and progress updates feed the countdown. Showing and countdown
 * updates first require an attached controller whose session supports a badge. BadgeHolder owns a
 * view stub and gets its two badge views only when the stub inflates, so each view access is
 * null-checked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.twitter.media.av.ui.AutoPlayBadgeView;
import com.twitter.media.av.ui.control.SkipWithCountDownBadgeView;

public class BadgeAttachmentPresenter implements AttachmentAware {
    private final BadgeHolder badgeHolder;
    /**
     * Null until attach runs, which keeps hasAttachment false.
     */
    private SurfaceController attachment;

    BadgeAttachmentPresenter(BadgeHolder badgeHolder) {
        this.badgeHolder = badgeHolder;
    }

    private ActionDispatcher.Handler2 createPlaybackListener() {
        return new ActionDispatcher.Handler2() {
            @Override
            public void onDismiss() {
                Handler2Defaults.onDismiss(this);
            }

            @Override
            public void onSubmit(ParcelableItem2 messageData, PlaybackImpression playbackImpression) {
                // Submitting re-evaluates the badge instead of showing it directly, so an
                // unsupported session ends up hidden.
                refresh();
            }

            @Override
            public void onRemove(ParcelableItem2 messageData) {
                // Removing an item hides the badge, as selecting one does below.
                hide();
            }

            @Override
            public void onClear() {
                Handler2Defaults.onClear(this);
            }

            @Override
            public void onSelect(ParcelableItem2 messageData) {
                hide();
            }

            @Override
            public void onReset() {
                Handler2Defaults.onReset(this);
            }
        };
    }

    private boolean hasAttachment() {
        // Both conditions must hold: a controller is attached and AvMediaChecks.supportsBadge
        // accepts its session.
        return attachment != null && AvMediaChecks.supportsBadge(attachment.getSurfaceSession());
    }

    private void onCountdown(ProgressUpdate countdown) {
        if (hasAttachment()) {
            // Countdown updates are dropped while no badge-capable session is attached.
            badgeHolder.updateCountdown(countdown);
        }
    }

    private void refresh() {
        if (hasAttachment()) {
            badgeHolder.show(Preconditions2.checkNotNull(attachment));
        } else {
            badgeHolder.hide();
        }
    }

    private void hide() {
        badgeHolder.hide();
    }

    private void registerListeners(FilterBuilder eventBus) {
        eventBus.add(new ActionDispatcher(createPlaybackListener()));
        eventBus.add(new ErrorDispatcher(new ErrorDispatcher.Listener() {
            @Override
            public void onRecovered() {
                ErrorListenerDefaults.onRecovered(this);
            }

            @Override
            public void onError(ErrorInfo xg) {
                badgeHolder.hide();
            }
        }));
        eventBus.add(new ProgressDispatcher(countdown -> BadgeAttachmentPresenter.this.onCountdown(countdown)));
    }

    @Override
    public void attach(SurfaceController surfaceController) {
        this.attachment = surfaceController;
        // The controller is stored before its listeners are registered, so callbacks see it
        // through hasAttachment.
        registerListeners(surfaceController.getEventBus());
    }

    public static class Factory implements Mapper2<ViewGroup, BadgeAttachmentPresenter> {
        @Override
        public BadgeAttachmentPresenter apply(ViewGroup view) {
            // The factory finds the badge stub in the given container and wraps it in a holder.
            BadgeHolder holder = new BadgeHolder((ViewStub) view.findViewById(BadgeViewIds.badgeStub));
            return new BadgeAttachmentPresenter(holder);
        }
    }

    public static class BadgeHolder extends BaseViewHolder2 {
        private final LazyView2<ViewGroup> stubHolder;
        private AutoPlayBadgeView badgeView;
        private SkipWithCountDownBadgeView countDownView;

        public BadgeHolder(ViewStub stub) {
            super(stub);

            stubHolder = new LazyView2<>(stub);
            // Both view references stay null until this inflate callback runs.
            stub.setOnInflateListener((inflatedStub, inflated) -> BadgeHolder.this.onInflated(inflatedStub, inflated));
        }

        private void onInflated(ViewStub stub, View inflated) {
            badgeView = (AutoPlayBadgeView) inflated.findViewById(BadgeViewIds.autoPlayBadge);
            countDownView = (SkipWithCountDownBadgeView) inflated.findViewById(BadgeViewIds.skipCountdownBadge);
        }

        public void hide() {
            stubHolder.setVisibility2(View.GONE);
            if (badgeView != null) {
                // Hiding also returns the badge view to its static state.
                badgeView.showStaticState();
            }
        }

        public void show(SurfaceController surfaceController) {
            stubHolder.setVisibility2(View.VISIBLE);
            if (countDownView != null) {
                countDownView.setAvPlayerAttachment(surfaceController);
            }
            if (badgeView != null) {
                // On each show the badge view is pointed at the controller's session and player,
                // reset for playback, and has its duration made visible.
                badgeView.setAvMedia(Preconditions2.checkNotNull(surfaceController.getSurfaceSession()));
                badgeView.setAVDataSource(surfaceController.getPlayer());
                badgeView.resetForPlayback();
                badgeView.setTimeDurationVisibility(View.VISIBLE);
            }
        }

        public void updateCountdown(ProgressUpdate countdown) {
            if (badgeView != null) {
                badgeView.updateProgress(countdown);
            }
            if (countDownView != null) {
                countDownView.updateProgress(countdown);
            }
        }
    }
}
