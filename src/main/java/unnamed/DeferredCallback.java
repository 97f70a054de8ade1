/*
 * Captures an owner, request, callback and tag at construction time.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
    public final EventOwner2 owner;
    public final LogEventSerializer request;
    public final LogEvent3 callback;
    public final String tag;

    public DeferredCallback(EventOwner2 owner, LogEventSerializer request, LogEvent3 callback, String tag, byte[] postbody) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Running this later, on whatever thread receives the Runnable, passes the captured values
        // to owner.send.
        owner.send(request, callback, tag);
    }
}
