/*
 * Converts app set ID info into an AdvertisingIdResult, or null when no info arrived, then
 * completes the held completion source with the status and that result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class StatusResultCallback extends AppSetIdCallbackStub2 {
    final ResultCompletionSource callback;

    /**
     * The client argument is not stored.
     */
    StatusResultCallback(AppSetIdClientImpl unused, ResultCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status, AppSetIdInfo appSetIdInfo) {
        AdvertisingIdResult advertisingIdResult;
        if (appSetIdInfo != null) {
            advertisingIdResult = new AdvertisingIdResult(appSetIdInfo.getId(), appSetIdInfo.getScope());
        } else {
            advertisingIdResult = null;
        }
        TaskUtils2.complete(status, advertisingIdResult, this.callback);
    }
}
