package unnamed;

/**
 * What a request reports about itself beside its result: the event namespace under which its
 * timing is logged.
 */
public final class RequestMetrics {
    private EventNamespace eventNamespace;

    public RequestMetrics setEventNamespace(EventNamespace eventNamespace) {
        this.eventNamespace = eventNamespace;
        return this;
    }

    public EventNamespace getEventNamespace() {
        return eventNamespace;
    }
}
