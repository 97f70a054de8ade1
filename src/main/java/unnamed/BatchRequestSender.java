/*
 * Sends keyed byte payloads and sets of ids through a RequestExecutor, splitting them into
 * fixed-size requests and reporting each request with its response to a ContactActionCallback. The
 * keyed senders first check the session source or config flags, and one path also asks the server
 * through a CheckRequest. Keyed pages stop after a 429 response, while id chunks are all sent.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BatchRequestSender {
    private final Context context;
    private final ConfigFlags config;
    private final UserIdentifier userIdentifier;
    private final RequestExecutor requestFactory;
    private final SessionSource2 requestParams;

    public BatchRequestSender(Context context, UserIdentifier userIdentifier, SessionSource2 visitorLocator, ConfigFlags configFlags, RequestExecutor requestExecutor) {
        this.context = context;
        this.userIdentifier = userIdentifier;
        this.requestParams = visitorLocator;
        this.config = configFlags;
        this.requestFactory = requestExecutor;
    }

    /**
     * Sends a CheckRequest through the executor and returns the success field of its response.
     */
    public boolean checkEnabled() {
        CheckRequest checkRequest = new CheckRequest(this.context, this.userIdentifier, this.requestParams);
        return this.requestFactory.execute(checkRequest).success;
    }

    private ApiResponse<?, EntityList> sendRequest(BatchRequest batchRequest, ContactActionCallback contactActionCallback) {
        ApiResponse<?, EntityList> response = this.requestFactory.execute(batchRequest);
        // The callback sees every page's request and response, including the 429 that ends the
        // loop.
        contactActionCallback.onContactCreated(batchRequest, response);
        return response;
    }

    // Sends the entries in pages of 50 keys, stopping early when rate limited (HTTP 429).
    private void sendInBatches(Map<String, ByteBuffer> map, ContactActionCallback contactActionCallback, boolean z, boolean z2) {
        int size = map.size();
        if (size > 0) {
            // For example, 120 keys gives three pages: keys 0 to 49, 50 to 99, and 100 to 119. An
            // empty map sends nothing.
            int pageCount = ErrorStateUtils.ceilDiv(size, 50);
            List keys = ActionList.listOf(map.keySet());
            // The request is sent in the loop condition, so the body is empty. Each page gets its
            // own key sublist but the whole map.
            for (int i = 0; i < pageCount && sendRequest(new BatchRequest(this.context, this.userIdentifier, z, z2, sublistForPage(keys, i), map), contactActionCallback).statusCode != 429; i++) {
            }
        }
    }

    private static List<String> sublistForPage(List<String> list, int i) {
        // The last page is clamped to the list size. For example, 120 keys and page 2 give
        // subList(100, 120).
        return list.subList(i * 50, Math.min(list.size(), (i + 1) * 50));
    }

    public void sendWithFlagTrue(Map<String, ByteBuffer> map, ContactActionCallback contactActionCallback) {
        if (Assertions.isTrue(this.requestParams.isActive())) {
            sendInBatches(map, contactActionCallback, true, true);
        }
    }

    public void sendWithFlagFalse(Map<String, ByteBuffer> map, ContactActionCallback contactActionCallback) {
        if (Assertions.isTrue(this.requestParams.isActive())) {
            sendInBatches(map, contactActionCallback, true, false);
        }
    }

    public void sendIdBatches(Set<Long> set, ContactActionCallback contactActionCallback) {
        Iterator<Long> it = set.iterator();
        while (it.hasNext()) {
            // For example, 250 ids are sent as chunks of 100, 100 and 50. No chunk is skipped on a
            // 429.
            ActionList batch = ActionList.withCapacity(100);
            while (batch.size() < 100 && it.hasNext()) {
                batch.add(it.next());
            }
            IdBatchRequest idBatchRequest = new IdBatchRequest(this.context, this.userIdentifier, batch.toList(), true);
            contactActionCallback.onContactDestroyed(idBatchRequest, this.requestFactory.execute(idBatchRequest));
        }
    }

    public void sendConditionally(Map<String, ByteBuffer> map, ContactActionCallback contactActionCallback, boolean z) {
        // With z true, the session source must be active and checkEnabled must also succeed. With
        // z false, only the config flag is checked.
        if (Assertions.isTrue(z ? this.requestParams.isActive() : this.config.isEnabled())) {
            if (!z || checkEnabled()) {
                sendInBatches(map, contactActionCallback, false, false);
            }
        }
    }

    public static class RequestExecutor {
        /**
         * Sends the request on the calling thread and returns its response unchanged.
         */
        public <O, E> ApiResponse<O, E> execute(Request3<O, E> request) {
            return request.send();
        }
    }
}
