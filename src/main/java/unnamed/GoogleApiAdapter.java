/*
 * Gets app status by enqueuing an AppStatusCall on the given client and returning the pending
 * result.
 */
package unnamed;

public final class GoogleApiAdapter implements AppStatusApi {
    @Override
    public final PendingStatus<GogsGetAppStatusResponse> getAppStatus(com.google.android.gms.common.api.GoogleApiClient client, GogsGetAppStatusRequest gogsGetAppStatusRequest) {
        return client.enqueue(new AppStatusCall(this, client, gogsGetAppStatusRequest, null));
    }
}
