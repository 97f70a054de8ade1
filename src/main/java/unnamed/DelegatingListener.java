/*
 * Forwards each request to a RequestLogger through an adapter and a RequestRecorder, while
 * reporting itself disabled for every user.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class DelegatingListener extends RequestListener {
    private final RequestRecorder delegate;

    public DelegatingListener(RequestLogger delegate) {
        this.delegate = new RequestRecorder(new RequestLoggerAdapter(delegate));
    }

    @Override
    public void onRequest(HttpMethod method, long timeMs, UserIdentifier ownerId) {
        // The owner id is dropped and the recorder always gets null as its second argument.
        delegate.record(method, null, timeMs);
    }

    @Override
    public boolean isEnabled(UserIdentifier ownerId) {
        return false;
    }
}
