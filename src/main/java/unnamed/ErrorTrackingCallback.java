/*
 * Contact sync callback that counts failures by kind. Created and destroyed contact responses both
 * go through countErrors, which increments counters on the stats object passed in.
 */
package unnamed;

import com.twitter.model.json.contacts.JsonDestroyContactResponse;

// 错误追踪回调
public class ErrorTrackingCallback implements ContactActionCallback {

    private final ContactSyncStats stats;

    public ErrorTrackingCallback(ContactSyncStats stats) {
        this.stats = stats;
    }

    @Override
    public void onContactCreated(UploadContactsRequest uploadContactsRequest, ApiResponse response) {
        countErrors(response);
    }

    @Override
    public void onContactDestroyed(ContactIdBatchRequest idBatchRequest, ApiResponse<JsonDestroyContactResponse, EntityList> response) {
        countErrors(response);
    }

    protected void countErrors(ApiResponse<?, ?> response) {
        if (!response.success) {
            HttpError error = response.getError();

            // Status 401 counts as unauthorized and status 0 as offline; other failures are not
            // counted, and successful responses are skipped.
            if (error.statusCode == 401) {
                stats.unauthorizedCount.incrementAndGet();
            } else if (error.statusCode == 0) {
                stats.offlineCount.incrementAndGet();
            }
        }
    }
}
