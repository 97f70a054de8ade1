/*
 * Reports a fixed priority of 19. On each subscribe it hands the source a new SubscribeAction
 * built from this provider and 0.
 */
package unnamed;

public final class PriorityProvider implements Prioritized {
    public final Source source;

    public PriorityProvider(DefaultSource source) {
        this.source = source;
    }

    @Override
    public final int getPriority() {
        return 19;
    }

    @Override
    public final Subscription subscribe() {
        SubscribeAction action = new SubscribeAction(this, 0);
        return source.subscribeWith(action);
    }
}
