/*
 * Sends a POST to the dm update_last_seen_event_id endpoint with the overall last seen event id
 * and either the trusted or the untrusted one. execute runs shouldUpdateLastSeen for both ids, and
 * those calls also store the ids in the fields that createHttpRequest reads, so execute must run
 * before the request is built. If both checks fail, it returns an empty response and nothing is
 * sent. After a successful response, onResponse stores lastSeenEventId in the CursorRepository
 * under type 14.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.UUID;

public class UpdateLastSeenEventRequest extends BaseDmApiRequest {

    private final boolean trusted;
    private String trustedOrUntrustedLastSeenEventId;
    private String lastSeenEventId;
    private final CursorRepository hashVerifier;

    public UpdateLastSeenEventRequest(
            UserIdentifier userIdentifier,
            FilterState filteredType,
            DmDatabaseWriter dmLastSeenEventIdCache,
            CursorRepository hashVerifier
    ) {
        super(userIdentifier, dmLastSeenEventIdCache);
        // Any filter other than TRUSTED, including null, selects the untrusted id and parameter.
        this.trusted = filteredType == FilterState.TRUSTED;
        this.hashVerifier = hashVerifier;
    }

    @Override
    public Object call()
            throws InterruptedException {
        return execute();
    }

    @Override
    public ApiResponse<ConstantFunction, EntityList> execute() {
        boolean isLastSeenEventIdTrusted = shouldUpdateLastSeen(true);
        boolean isTrusted = shouldUpdateLastSeen(false);

        // Both checks always run before this test because each fills a field the request needs. If
        // either passes, both ids are sent.
        if (!isLastSeenEventIdTrusted && !isTrusted) {
            return ApiResponse.empty();
        }

        return super.execute();
    }

    @Override
    protected GraphQlEndpointConfig<ConstantFunction, EntityList> createRequestPolicy() {
        return AbstractResponseParser.create();
    }

    @Override
    public void onResponse(ApiResponse response) {
        super.onResponse(response);
        HttpMethod method = response.operation;
        if (method != null && method.isSuccessful()) {
            // Only lastSeenEventId is written back, under type 14 with 9999L, the same type and
            // last argument that getCursor uses when reading for that type.
            this.hashVerifier.putCursor(selectRequestType(true, false),
                    0,
                    getOwner().getId(),
                    this.lastSeenEventId,
                    9999L);
        }
    }

    @Override
    protected HttpEndpointBuilder createHttpRequest() {
        return (HttpEndpointBuilder) new HttpEndpointBuilder()
                .setMethod(HttpMethod.CallBuilder.POST)
                .setPath("/1.1/dm/update_last_seen_event_id.json")
                .addParam("last_seen_event_id", this.lastSeenEventId)
                .addParam("request_id", UUID.randomUUID().toString())
                .addParam(this.trusted
                        ? "trusted_last_seen_event_id"
                        : "untrusted_last_seen_event_id", this.trustedOrUntrustedLastSeenEventId
                );
    }

    private boolean shouldUpdateLastSeen(boolean isMaxLastSeenEventId) {
        long userId = getOwner().getId();

        long eventId;
        if (isMaxLastSeenEventId) {
            eventId = dmDatabaseWriter.getLastSeenEventId(null);
        } else if (trusted) {
            eventId = dmDatabaseWriter.getTrustedLastSeenEventId();
        } else {
            eventId = dmDatabaseWriter.getUntrustedLastSeenEventId();
        }

        String eventIdStr = String.valueOf(eventId);
        int requestType = selectRequestType(isMaxLastSeenEventId, trusted);
        String hashStr = hashVerifier.getCursor(requestType, 0, userId, 9999L);
        // putCursor runs on every check, before the comparison, storing the current id with 5555L
        // as its last argument. Its boolean result is enough on its own to make the method return
        // true.
        boolean legit = hashVerifier.putCursor(requestType, 0, userId, eventIdStr, 5555L);

        long validatedEventId = 0L;
        if (hashStr != null) {
            // A null cursor counts as 0, so any positive id passes; a non-numeric cursor throws
            // NumberFormatException. For example, a stored "100" with an eventId of 120 passes
            // because 120 > 100.
            validatedEventId = Long.parseLong(hashStr);
        }

        if (isMaxLastSeenEventId) {
            lastSeenEventId = String.valueOf(eventId);
        } else {
            trustedOrUntrustedLastSeenEventId = String.valueOf(eventId);
        }

        return legit || eventId > validatedEventId;
    }

    /**
     * Returns 14 for the overall id, 17 for the trusted id and 18 for the untrusted id. isTrusted
     * is ignored when isMaxLastSeenEventId is true.
     */
    private static int selectRequestType(boolean isMaxLastSeenEventId, boolean isTrusted) {
        if (isMaxLastSeenEventId) {
            return 14;
        }

        if (isTrusted) {
            return 17;
        }

        return 18;
    }
}
