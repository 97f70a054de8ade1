/*
 * Registers the event target given at construction with every dispatcher passed to onUpdate.
 */
package unnamed;

public class EventRegistrar implements ValueListener {

    private final EventTarget target;

    public EventRegistrar(EventTarget target) {
        this.target = target;
    }

    @Override
    public void onUpdate(EventDispatcher3 eventDispatcher) {
        eventDispatcher.register(target);
    }
}
