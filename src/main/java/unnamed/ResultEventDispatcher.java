/*
 * Forwards the result of every ResultEvent to the callback given at construction. registerHandlers
 * installs the handler, and each event passes only its result field to onResult; the event context
 * is ignored.
 */
package unnamed;

public class ResultEventDispatcher extends HandlerProvidingBase {
    private final Callback handler;

    public interface Callback {
        void onResult(EventResult result);
    }

    public ResultEventDispatcher(Callback callback) {
        this.handler = callback;
    }

    @Override
    protected void registerHandlers() {
        registerHandler(ResultEvent.class, (resultEvent, eventContext) -> dispatch(resultEvent, eventContext));
    }

    private void dispatch(ResultEvent resultEvent, EventContext eventContext) throws Exception {
        this.handler.onResult(resultEvent.result);
    }
}
