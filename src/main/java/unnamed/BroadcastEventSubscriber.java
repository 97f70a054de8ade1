/*
 * Routes playback events to a player chosen per event: each handler looks up a player from the
 * manager by the event context's key and calls the matching player callback. registerHandlers
 * wires each event class to its handler, with play and stop going through the priority variant.
 * Error events reach the player only when their tag is non-empty. Delivery uses whichever handler
 * the owner provides.
 */
package unnamed;

import android.os.Handler;

import com.twitter.media.av.broadcast.BroadcastControllerManager;

public class BroadcastEventSubscriber extends EventSubscriberBase {
    private final BroadcastControllerManager broadcastPlayerProvider;

    public BroadcastEventSubscriber(ParcelableItem2 reference, BroadcastControllerManager broadcastPlayerProvider) {
        super(reference);
        this.broadcastPlayerProvider = broadcastPlayerProvider;
    }

    /**
     * The player is looked up on every event rather than kept in a field, so each event uses
     * whatever the manager returns for that key at that moment.
     */
    private BroadcastPlayer getPlayer(EventContext context) {
        return broadcastPlayerProvider.getController(context.getKey());
    }

    private void onPlayEvent(PlayEvent event, EventContext context) throws Exception {
        getPlayer(context).onPlay();
    }

    private void onStopEvent(StopEvent event, EventContext context) throws Exception {
        getPlayer(context).onStop();
    }

    /**
     * The event's millisecond timestamp is passed on unchanged as the seek position.
     */
    private void onSeekEvent(TimestampedEvent event, EventContext context) throws Exception {
        getPlayer(context).onSeek(event.timestampMillis);
    }

    private void onVolumeEvent(IdentifiedTask event, EventContext context) throws Exception {
        getPlayer(context).onVolumeChanged(event.userId);
    }

    private void onPauseEvent(PauseEvent event, EventContext context) throws Exception {
        getPlayer(context).onPause();
    }

    private void onBufferEvent(BufferEvent event, EventContext context) throws Exception {
        getPlayer(context).onBuffering();
    }

    private void onMuteEvent(MuteEvent event, EventContext context) throws Exception {
        getPlayer(context).onMute();
    }

    private void onFullscreenEvent(EmptyListener event, EventContext context) throws Exception {
        getPlayer(context).onFullscreen();
    }

    private void onCaptionsEvent(NoOpCallbacks2 event, EventContext context) throws Exception {
        getPlayer(context).onCaptions();
    }

    /**
     * Only events whose tag TextChecks reports as non-empty call the player; all other error
     * events are dropped without any effect.
     */
    private void onErrorEvent(TaggedComponent event, EventContext context) {
        if (!TextChecks.isEmpty(event.tag)) {
            getPlayer(context).onError();
        }
    }

    /**
     * Play and stop are registered with priority 4; how that priority orders them against the
     * other handlers is decided by the base class.
     */
    @Override
    protected void registerHandlers() {
        addPriorityHandler(PlayEvent.class, (event, context) -> onPlayEvent(event, context), 4);
        addPriorityHandler(StopEvent.class, (event, context) -> onStopEvent(event, context), 4);
        addHandler(TimestampedEvent.class, (event, context) -> onSeekEvent(event, context));
        addHandler(IdentifiedTask.class, (event, context) -> onVolumeEvent(event, context));
        addHandler(TaggedComponent.class, (event, context) -> onErrorEvent(event, context));
        addHandler(PauseEvent.class, (event, context) -> onPauseEvent(event, context));
        addHandler(BufferEvent.class, (event, context) -> onBufferEvent(event, context));
        addHandler(MuteEvent.class, (event, context) -> onMuteEvent(event, context));
        addHandler(EmptyListener.class, (event, context) -> onFullscreenEvent(event, context));
        addHandler(NoOpCallbacks2.class, (event, context) -> onCaptionsEvent(event, context));
    }

    /**
     * Final, so subclasses cannot choose another handler than the one the owner provides.
     */
    @Override
    public final Handler getHandler(HandlerOwner owner) {
        return owner.provideHandler();
    }
}
