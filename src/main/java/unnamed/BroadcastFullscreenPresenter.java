/*
 * Decides whether a fullscreen broadcast surface plays muted or unmuted, using two inputs.
 * subscribeToEvents stores each intent emitted by the IntentRelay stream. The lifecycle hook
 * records each toggle event's isVisible flag as the muted state. applyFullscreenState reads both
 * when it is called and prefers a pending intent over the recorded state. It uses the intent up
 * and keeps the muted state, and dispose ends the stream subscription.
 */
package unnamed;

import android.content.Intent;

import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewResult;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public class BroadcastFullscreenPresenter {


    /**
     * Callers get this hook through addLifecycleHook; each DualToggleItem event it receives
     * overwrites mutedState, so the latest toggle wins.
     */
    private final HandlerProvidingBase lifecycleHooks = new HandlerProvidingBase() {
        private void handleBroadcastEvent(DualToggleItem event, EventContext context) throws Exception {
            setMutedState(TriState.fromBoolean(event.isVisible));
        }

        @Override
        protected void registerEventHandlers() {
            addEventHandler(DualToggleItem.class, (event, context) -> {
                handleBroadcastEvent(event, context);
            });
        }
    };
    /**
     * Stays UNDEFINED until a toggle arrives; in that state, with no pending intent,
     * applyFullscreenState leaves the controller untouched.
     */
    private TriState mutedState = TriState.UNDEFINED;
    private final IntentRelay events;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private NullableOptional<Intent> latestIntent = NullableOptional.empty();

    public BroadcastFullscreenPresenter(IntentRelay events) {
        this.events = events;
    }

    private void setLatestIntent(final NullableOptional<Intent> latestIntent) throws Exception {
        this.latestIntent = latestIntent;
    }

    public void addLifecycleHook(List<LifecycleHook> lifecycleHooks) {
        lifecycleHooks.add(this.lifecycleHooks);
    }

    public void applyFullscreenState(SurfaceController viewController) {
        // A pending intent wins: a missing decoded result, or one that reports muted, leads to
        // enablePlayback, and only an explicit unmuted result calls unmute.
        if (this.latestIntent.isPresent()) {
            BroadcastFullscreenContentViewResult result = ArgsDecoder.decode(this.latestIntent.get().getExtras(), BroadcastFullscreenContentViewResult.class);
            if (result == null || result.isMuted()) {
                viewController.enablePlayback();
            } else {
                viewController.unmute();
            }
            // Clearing the intent means it is applied once; later calls fall back to mutedState.
            this.latestIntent = NullableOptional.<Intent>empty();
        } else if (this.getMutedState() == TriState.TRUE) {
            viewController.enablePlayback();
        } else if (this.getMutedState() == TriState.FALSE) {
            viewController.unmute();
        }
    }

    public TriState getMutedState() {
        return this.mutedState;
    }

    public void dispose() {
        this.disposables.dispose();
    }

    public void setMutedState(TriState mutedState) {
        this.mutedState = mutedState;
    }

    public void subscribeToEvents() {
        BroadcastFullscreenPresenter presenter = this;
        this.disposables.add(
                this.events.getIntentStream()
                        .map(NullableOptional::of)
                        .subscribe(intent -> {
                            presenter.setLatestIntent(intent);
                        }));
    }
}
