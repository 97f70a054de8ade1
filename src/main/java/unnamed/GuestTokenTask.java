/*
 * Fetches a guest token with a POST to the default API host that skips user auth and carries an
 * Authorization header built from the auth source. The parsed token is kept when the response
 * succeeds, and call runs the same fetch so the task works as a callable.
 */
package unnamed;

/**
 * Task for fetching the guest token.
 */
public class GuestTokenTask extends Request3 {
    private final AuthSource authSource;
    private GuestToken guestToken;

    public GuestTokenTask(AuthSource authSource) {
        this.authSource = authSource;
        initialize();
    }

    private static Host getHost() {
        return ApiHosts.getDefault();
    }

    /**
     * Fetches the guest token.
     * @return the response holding the guest token
     */
    @Override
    public ApiResponse<GuestToken, RequestError> fetchGuestToken() {
        GraphQlEndpointConfig<GuestToken, RequestError> responseBuilder =
        		ResponseParsers.create(GuestToken.class);
        HttpMethod guestTokenRequest = buildRequest(new RequestConfig.Builder<>()
                .setPath("/1.1/guest/activate.json")
                .skipUserAuth()
                .setHost(getHost()))
                .setMethod(HttpMethod.Method.POST)
                .setResponseReader(responseBuilder)
                .build();

        guestTokenRequest.addHeader("Authorization", AuthHeaders.create(authSource));

        // A failed response leaves the stored token as it was, so getGuestToken returns null until
        // some fetch succeeds.
        if (guestTokenRequest.getResponse().isSuccess()) {
            guestToken = responseBuilder.getResult();
        }

        return ApiResponse.create(guestTokenRequest, responseBuilder);
    }

    @Override
    public Object call() throws InterruptedException {
        return fetchGuestToken();
    }

    @Override
    public String getTaskName() {
        // The task name is the default host's name, so every instance reports the same one.
        return getHost().name;
    }

    /**
     * Returns the retrieved guest token.
     */
    public GuestToken getGuestToken() {
        return guestToken;
    }
}
