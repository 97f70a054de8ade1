package unnamed;

import com.twitter.media.av.model.LiveContentRestrictedError;

/**
 * A handler which detects live content restricted errors and dispatches them as error events.
 */
public class LiveContentRestrictionHandler extends MediaEventHandler {
    private final FilterBuilder eventDispatcher;

    /**
     * @param eventDispatcher an event dispatcher.
     */
    public LiveContentRestrictionHandler(FilterBuilder eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    private void handleRestrictedError(final PlaybackErrorEvent event) {
        // Check if the error is associated with Live Content
        final Exception ex = event.error;
        // Any other error type is ignored and nothing is dispatched.
        if (ex instanceof LiveContentRestrictedError) {
            // Dispatch the restriction as a network playlist error
            eventDispatcher.dispatch(new ErrorInfo(null, 0, null,
                    PlaybackSourceType.PLAYLIST, false, ex,
                    ErrorCategory.NETWORK));
        }
    }

    private void handleMediaEvent(PlaybackErrorEvent event, EventContext eventContext) throws Exception {
        handleRestrictedError(event);
    }

    @Override
    protected void registerHandlers() {
        subscribe(
                PlaybackErrorEvent.class,
                this::handleMediaEvent
        );
    }

    /**
     * Accepts every player, so the subscription applies whatever the player type.
     */
    @Override
    public boolean accepts(ViewBase player) {
        return true;
    }
}
