/*
 * Loads a user's email notification settings through a GraphQL query and saves changes either as
 * one update request or as one request per changed setting. Loading wraps each step in a Resource:
 * the stream first emits LOADING, then SUCCESS with the unwrapped state, or ERROR when anything
 * fails. getEmailSettings skips LOADING and maps the remaining resource to an ApiRequest through
 * the settings mapper. A feature switch picks which save path runs.
 */
package unnamed;

import android.content.Context;

import com.twitter.notification.persistence.MissingSettingsDataException;
import com.twitter.util.user.UserIdentifier;

import io.reactivex.Single;
import java.util.Map;
import io.reactivex.Observer;
import io.reactivex.SingleSource;

public class EmailNotificationSettingsRepository implements EmailSettingsSource {

    /**
     * Only its login state is read, to seed the loading stream.
     */
    private final BaseNetworkMonitor accountState;

    private final Context context;

    private final GraphQlClient graphQlClient;

    private final RequestDispatcher requestExecutor;

    private final EmailSettingsMapper settingsMapper;

    private final UserIdentifier userIdentifier;

    /**
     * Status, data and optional message of one load step; only the error factory sets a message.
     */
    public static class Resource<T> {
        public enum Status {
            SUCCESS,
            ERROR,
            LOADING
        }

        public final T data;

        public final String message;

        public final Status status;

        private Resource(Status status, T data, String message) {
            this.status = status;
            this.data = data;
            this.message = message;
        }

        public static <T> Resource<T> loading(T data) {
            return new Resource<>(Status.LOADING, data, null);
        }

        public static <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        public static <T> Resource<T> error(String message, T data) {
            return new Resource<>(Status.ERROR, data, message);
        }
    }

    public EmailNotificationSettingsRepository(Context context, UserIdentifier identifier, BaseNetworkMonitor accountState, GraphQlClient graphQlClient, RequestDispatcher requestExecutor, EmailSettingsMapper settingsMapper) {
        this.context = context;
        this.userIdentifier = identifier;
        this.accountState = accountState;
        this.graphQlClient = graphQlClient;
        this.requestExecutor = requestExecutor;
        this.settingsMapper = settingsMapper;
    }

    private boolean isLoggedIn() {
        return this.accountState.isLoggedIn();
    }

    /**
     * Runs the settings query and hands each response to unwrapSettingsResponse through A, so a
     * failed or empty response surfaces as an error of the Single.
     */
    private Single<EmailSettingsState> fetchSettingsResponse() {
        return this.graphQlClient.query(ConstantFunction.INSTANCE).A(response -> unwrapSettingsResponse(response));
    }

    /**
     * Emits Resource.loading(null) first, then the fetched state as SUCCESS; because onErrorReturn
     * comes last, any query failure becomes a single ERROR resource with message "Error" and ends
     * the stream instead of propagating.
     */
    private io.reactivex.Observable<Resource<EmailSettingsState>> loadSettingsState() {
        return io.reactivex.Observable.just(Boolean.valueOf(isLoggedIn())).filter(isLoggedIn -> acceptLoginState(isLoggedIn)).flatMap(isLoggedIn -> fetchAsResource(isLoggedIn)).startWith(Resource.loading(null)).onErrorReturn(throwable -> toErrorResource(throwable));
    }

    /**
     * An unsuccessful response fails with a bare RuntimeException, a successful one with null data
     * fails with MissingSettingsDataException, and only a non-null state is emitted.
     */
    private static SingleSource unwrapSettingsResponse(ApiResponse response) throws Exception {
        if (!response.success) {
            return Single.error(new RuntimeException());
        }
        EmailSettingsState state = (EmailSettingsState) response.data;
        if (state == null) {
            return Single.error(new MissingSettingsDataException("MobileSettingsResponse is null"));
        }
        return Single.just(state);
    }

    // Every login state is let through.
    private static boolean acceptLoginState(Boolean isLoggedIn) throws Exception {
        return true;
    }

    /**
     * The login flag is not read; each call starts a fresh query.
     */
    private kvq fetchAsResource(Boolean isLoggedIn) throws Exception {
        return fetchSettingsResponse().map(Resource::success).toObservable();
    }

    private static Resource toErrorResource(Throwable throwable) throws Exception {
        return Resource.error("Error", null);
    }

    private static boolean isNotLoading(Resource resource) throws Exception {
        return resource.status != Resource.Status.LOADING;
    }

    /**
     * Only SUCCESS with non-null data maps to a request; ERROR, LOADING or SUCCESS with null data
     * throw a RuntimeException carrying the resource message, e.g. "Error" after a failed load.
     */
    private ApiRequest toEmailSettings(Resource resource) throws Exception {
        Object data;
        switch (resource.status) {
            case SUCCESS:
                data = resource.data;
                if (data != null) {
                    return this.settingsMapper.mapToEmailSettings((EmailSettingsState) data);
                }
                break;
        }
        throw new RuntimeException(resource.message);
    }

    private static void onEmptySettings(Observer observer) {
        Resource.error("Unable to fetch settings", null);
    }

    private kvq toUpdateSource(Map.Entry entry) throws Exception {
        return buildUpdateRequest((String) entry.getKey(), (String) entry.getValue()).toObservable();
    }

    /**
     * Seed for the collect in saveSettings; since ignoreUpdateResult drops every result, the
     * collected value stays ConstantFunction.INSTANCE, and with no updates it is emitted at once.
     */
    private static ConstantFunction initialUpdateResult() throws Exception {
        return ConstantFunction.INSTANCE;
    }

    private static void ignoreUpdateResult(ConstantFunction accumulated, ConstantFunction result) throws Exception {
    }

    // "off" and empty values disable the setting, any other value sets it.
    private Single<ConstantFunction> buildUpdateRequest(String key, String value) {
        // DisableSettingTask receives the value passed through BoolStringUtils.toBoolean; both
        // branches return the executor's result Single.
        EmailNotificationSettingsRequest request;
        if ("off".equals(value) || "".equals(value)) {
            request = DisableSettingTask.create(this.context, this.userIdentifier, key, BoolStringUtils.toBoolean(value));
        } else {
            request = ContextualSearchTask.create(this.context, this.userIdentifier, key, value);
        }
        return this.requestExecutor.executeForResult(request);
    }

    @Override
    public Single<ApiRequest> getEmailSettings(boolean refresh) {
        // Filtering out LOADING leaves the SUCCESS or ERROR resource that singleOrError needs; the
        // Single fails if none or more than one remain.
        return loadSettingsStream().filter(resource -> isNotLoading(resource)).map(resource -> toEmailSettings(resource)).singleOrError();
    }

    /**
     * startWith guarantees at least one item, so switchIfEmpty only matters if that changes.
     */
    public io.reactivex.Observable<Resource<EmailSettingsState>> loadSettingsStream() {
        return loadSettingsState().switchIfEmpty(observer -> onEmptySettings(observer));
    }

    public Single<ConstantFunction> saveSettings(ApiRequest request) {
        // With the switch on, all parameters go into one EmailNotificationSettingsUpdateRequest
        // built from EmailSettingsState.fromMap.
        if (FeatureSwitches.get().isEnabled("graphql_email_notification_settings_mutation_enabled")) {
            Map<String, String> params = request.getParams();
            EmailSettingsState parameterValues = EmailSettingsState.fromMap(params);
            if (parameterValues != null) {
                return this.requestExecutor.executeForResult(new EmailNotificationSettingsUpdateRequest(this.userIdentifier, parameterValues));
            }
            // When fromMap returns null, the parameters are joined as key:value pairs, e.g. {a=1,
            // b=off} becomes "a:1, b:off" in map iteration order, and reported with the exception
            // before the Single fails with it.
            IllegalStateException ex = new IllegalStateException("Unable to create EmailNotificationSettingsUpdateRequest");
            StringBuilder parameterKeyValues = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (parameterKeyValues.length() > 0) {
                    parameterKeyValues.append(", ");
                }
                parameterKeyValues.append(entry.getKey());
                parameterKeyValues.append(":");
                parameterKeyValues.append(entry.getValue());
            }
            ErrorReporter.report(new ErrorReport().withExtra("graphql_email_notification_settings", parameterKeyValues).withException(ex));
            return Single.error(ex);
        }
        // Without the mutation, every changed setting is sent as its own request.
        return io.reactivex.Observable.fromIterable(request.getUpdates().entrySet()).flatMap(entry -> toUpdateSource(entry)).collect(() -> initialUpdateResult(), (accumulated, result) -> ignoreUpdateResult(accumulated, result));
    }
}
