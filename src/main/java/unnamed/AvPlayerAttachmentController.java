/*
 * Connects two listeners, one for playback state and one for playback errors, to an AV player
 * attachment's event dispatcher on bind, and removes them on unbind. The attachment and the
 * subscriber list it registered are kept in fields, so unbind takes off exactly the listeners that
 * bind added. release pauses the controller's audio player if it is playing and subscribes a pause
 * handler to its events, then releases the player.
 */
package unnamed;

import java.util.Collection;
import io.reactivex.disposables.CompositeDisposable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AvPlayerAttachmentController implements PlayerAttachmentListener {

    /**
     * Set by bind and read by unbind; null until the first bind.
     */
    @Nullable public AvPlayerAttachment attachment;

    /**
     * Holds the listener instances bind registered, so unbind removes those same objects; null
     * before any bind.
     */
    @Nullable public Collection<? extends EventSubscriber> subscriptions;

    @NonNull public final PlayerController controller;

    @NonNull public final Resolver resolver;

    @NonNull public final CompositeDisposable disposables;

    /**
     * Supplied at construction; resolve may return null for a given attachment.
     */
    public interface Resolver {
        @Nullable String resolve(@NonNull MediaAttachment attachment);
    }

    public AvPlayerAttachmentController(@NonNull PlayerController controller,
            @NonNull Resolver resolver) {
        this.controller = controller;
        this.resolver = resolver;
        disposables = new CompositeDisposable();
    }

    @Override
    public final void unbind() {
        // Does nothing until bind has set both fields.
        if (attachment != null && subscriptions != null) {
            Collection<? extends EventSubscriber> subscriptions = this.subscriptions;
            EventDispatcher eventDispatcher = attachment.getEventDispatcher();
            eventDispatcher.removeSubscribers((Collection) subscriptions);
        }
    }

    @Override
    public final void bind(@NonNull AvPlayerAttachment avPlayerAttachment) {
        Intrinsics.checkNotNullParameter(avPlayerAttachment, "avPlayerAttachment");
        attachment = avPlayerAttachment;

        EventDispatcher eventDispatcher =
                attachment.getEventDispatcher();

        Intrinsics.checkNotNullExpressionValue(eventDispatcher, "avPlayerAttachment.eventDispatcher");

        // Each listener wraps a callback that holds this controller, so events from the dispatcher
        // call back into it.
        Collection subscriptions
                = (Collection) CollectionUtils.listOf(new PlayerEventListener[]{
                new PlaybackStateListener(new PlaybackStateCallback(this)),
                new PlaybackErrorListener(new PlaybackErrorCallback(this))
        });

        eventDispatcher.addSubscribers(subscriptions);

        // The same list object that was added is stored, so a later unbind removes these two
        // listeners and no others.
        this.subscriptions = subscriptions;
    }

    @Override public final void release() {
        AudioPlayer player = controller.player;
        // Only a playing player is paused and gets a pause handler subscribed; a stopped player
        // goes straight to release.
        if (player.isPlaying()) {
            player.pause();
            player.events.subscribe(new ConsumerAdapter(1,
                            new PauseHandler(null)),
                    Consumers.ERROR_HANDLER);
        }
        player.release();
    }
}
