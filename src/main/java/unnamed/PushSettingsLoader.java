package unnamed;

import com.twitter.notification.persistence.MissingSettingsDataException;
import com.twitter.notifications.settings.PushNotificationsSettingsActivity;

/**
 * Loads push settings from a remote or local source, turns the response into an ApiRequest, and
 * logs success or failure.
 */
public class PushSettingsLoader {

    private final RemoteSettingsSource remoteSource;
    private final NftCreationAdapter localSource;

    public PushSettingsLoader(RemoteSettingsSource remote, NftCreationAdapter local) {
        remoteSource = remote;
        localSource = local;
    }

    /**
     * Loads settings from the remote or the local source.
     *
     * @return a single that will finish asynchronously.
     */
    public SingleTask<ApiRequest> loadSettings(boolean useRemote) {
        // doOnError and doOnSuccess come after flatMap, so they see the outcome of unwrapping, not
        // only of the fetch.
        return this.fetchSource(useRemote).flatMap(PushSettingsLoader::unwrapResponse).doOnError(PushSettingsLoader::onSettingsError).doOnSuccess(PushSettingsLoader::onSettingsLoaded);
     }

    /**
     * Loads the settings response from the remote source or from the local source.
     *
     * @param requestRemote whether to fetch the data from the remote source instead of the local source.
     * @return the response received from the chosen source.
     */
    private SingleTask<ApiResponse<MobileSettingsResponse, RequestError>> fetchSource(boolean requestRemote) {
        // Both sources receive the same ConstantFunction.INSTANCE argument.
        return requestRemote ? remoteSource.load(ConstantFunction.INSTANCE) : localSource.load(ConstantFunction.INSTANCE);
    }

    private static SingleTaskSource<ApiRequest> unwrapResponse(ApiResponse<MobileSettingsResponse, RequestError> response) throws Exception {
        // A failed response with no error object still fails, falling back to a new
        // RuntimeException.
        if (!response.succeeded) {
            return SingleTask.error(Preconditions2.orDefault(response.error, new RuntimeException()));
        }
        MobileSettingsResponse mobileSettingsResponse = response.body;
        // A successful response can still have a null body, which is reported as
        // MissingSettingsDataException.
        if (mobileSettingsResponse == null) {
            return SingleTask.error(new MissingSettingsDataException("MobileSettingsResponse is null"));
        }
        return PushSettingsLoader.toSettingsResult(mobileSettingsResponse);
    }

    private static void onSettingsLoaded(ApiRequest apiRequest) throws Exception {
        PushSettingsLoader.logSettingsRead("read_settings_on_request_complete", true);
    }

    /**
     * The event name joins the notifications scope, the request type, an empty component, and
     * "success" or "failure".
     */
    private static void logSettingsRead(String requestType, boolean enabled) {
        String eventName = enabled ? "success" : "failure";

        ClientEventLog clientEventLog2 = new ClientEventLog(EventName.create(PushNotificationsSettingsActivity.NOTIFICATIONS_SCOPE, requestType, "", eventName));
        Analytics.log(clientEventLog2);
    }

    private static void onSettingsError(Throwable error) throws Exception {
        PushSettingsLoader.logSettingsRead("read_settings_on_request_complete", false);
    }

    private static SingleTask<ApiRequest> toSettingsResult(MobileSettingsResponse response) {
        PushData pd = response.pushData;
        // Both push data and settings are required. If either is missing, the result is an error,
        // never a partial request.
        if (pd == null) {
            MissingSettingsDataException missingSettingsDataException = new MissingSettingsDataException("Response contains no push data");
            return SingleTask.error(missingSettingsDataException);
        } else if (response.settings == null) {
            MissingSettingsDataException missingSettingsDataException = new MissingSettingsDataException("Response missing push settings");
            return SingleTask.error(missingSettingsDataException);
        } else {
            ApiRequest aurDefault = new ApiRequest(pd.id, pd.data, response.settings);
            return SingleTask.just(aurDefault);
        }
    }
}
