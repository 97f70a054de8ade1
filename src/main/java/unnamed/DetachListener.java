/*
 * Runs the owner's detach action whenever the dispatcher delivers an event.
 */
package unnamed;

public final class DetachListener implements EventDispatcher.Listener {
    public final DetachHost owner;

    public DetachListener(DetachHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BaseEvent e) {
        // The cast throws if the event is not a Session. The session itself is not used.
        Session session = (Session) e;
        owner.detachAction.run();
    }
}
