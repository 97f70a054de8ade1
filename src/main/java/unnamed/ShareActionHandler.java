/*
 * Builds a share link from the controller's player and adds an event to the controller's bus that
 * later passes the link to the sink with ShareOrigin.PLAYER when that event fires.
 */
package unnamed;

public class ShareActionHandler implements AttachmentAware {

    private final ShareSink sink;

    public ShareActionHandler(ShareSink sink) {
        this.sink = sink;
    }

    @Override
    public void handleAction(final SurfaceController controller) {

        // The link is built once, up front, so the callback shares the player state at
        // registration time.
        final String data = ShareLinkBuilder.build(controller.getPlayer());

        final FilterBuilder eventBus = controller.getEventBus();
        // Player type 7 with a surface session gets the session-specific share action. Every other
        // case falls back to a PlaybackObserver.
        if (controller.getPlayer().getType() == 7 && controller.getSurfaceSession() != null) {
            eventBus.add(new SessionShareAction(controller.getSurfaceSession(), () -> send(data)));
        } else {
            eventBus.add(new PlaybackObserver(
                            new PlaybackObserver.Listener() {
                                @Override
                                public void onTriggered() {
                                    send(data);
                                }

                                @Override
                                public void onItem(ParcelableItem2 item) {
                                    PlaybackObserverDefaults.onItem(this, item);
                                }
                            }));

        }
    }

    private void send(String data) {
        sink.share(data, ShareOrigin.PLAYER);
    }

}
