/*
 * Base for card presenters that hold a scribe association and a card data source. Subclasses
 * supply the bind, unbind, refresh and clear hooks, while attach, detach, subscribe and
 * unsubscribe forward to CardLifecycleDefaults.
 */
package unnamed;

public abstract class BaseCardPresenter implements CardLifecycle {

    private final ScribeAssociation2 association;

    protected final CardDataSource<?, ?> dataSource;

    protected BaseCardPresenter(ScribeAssociation2 association, CardDataSource<?, ?> dataSource) {
        this.association = association;
        this.dataSource = dataSource;
    }

    /**
     * Builds the event name from the association's prefix plus the given component, element and
     * action, and logs it as a client event.
     */
    protected void logEvent(String component, String element, String action) {
        Analytics.log(new ClientEventLog()
                .withEventName(EventName.create(association.getPrefix(), component, element, action)));
    }

    abstract void onBind();

    abstract void onUnbind();

    public void attach() {
        CardLifecycleDefaults.attach(this);
    }

    public void detach() {
        CardLifecycleDefaults.detach(this);
    }

    public void subscribe() {
        CardLifecycleDefaults.subscribe(this);
    }

    public void unsubscribe() {
        CardLifecycleDefaults.unsubscribe(this);
    }

    abstract void onRefresh();

    abstract void onClear();
}
