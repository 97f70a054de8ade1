/*
 * Template for launching a logged event. execute first runs the subclass's onPrepare. It then logs
 * an optional pending event, followed by a ClientEventLog assembled from the subclass hooks.
 */
package unnamed;

import android.content.Context;

abstract class RequestLauncherBase<T extends SpanEntity> implements FollowEvent {
    private final ScribeAssociation2 scope;
    protected final Context context;
    protected final T config;
    protected final Tweet2 session;

    RequestLauncherBase(Context context, Tweet2 session, T config, ScribeAssociation2 scope) {
        this.context = context;
        this.session = session;
        this.config = config;
        this.scope = scope;
    }

    private ClientEventLog buildRequest() {
        ClientEventLog clientEventLog = new ClientEventLog();
        // Fills the profile fields from the application context and the session, with null passed
        // as the last argument.
        ProfileLogHelper.populate(clientEventLog, this.context.getApplicationContext(), this.session, null);
        return (ClientEventLog) clientEventLog.setKey(buildKey(this.session, this.scope)).setEndpoint(getEndpoint()).setHeaders(getHeaders()).setCallbacks(getCallbacks()).setScope(this.scope);
    }

    private void submitRequests() {
        PromotedEvent pendingRequest = getPendingRequest();
        if (pendingRequest != null) {
            // Logged before the built request, so whenever a pending event exists it comes first.
            Analytics.log(pendingRequest);
        }
        Analytics.log(buildRequest());
    }

    abstract String buildKey(Tweet2 session, ScribeAssociation2 scope);

    abstract PromotedEvent getPendingRequest();

    abstract String getEndpoint();

    abstract JsonObjectWriter getHeaders();

    abstract ScribeCallback getCallbacks();

    abstract void onPrepare();

    @Override
    public final void execute() {
        // Final so subclasses cannot reorder the steps: onPrepare runs before buildKey,
        // getEndpoint and the other hooks are read.
        onPrepare();
        submitRequests();
    }
}
