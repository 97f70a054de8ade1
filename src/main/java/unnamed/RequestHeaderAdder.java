/*
 * Adds a kdt header from KdtStore to each request when the stored value is non-empty. The uri and
 * the user are ignored.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.net.URI;

public class RequestHeaderAdder implements RequestHeaderProvider {

    @Override
    public void addHeaders(URI uri, UserIdentifier userId, RequestHeaderProvider.HeaderSink httpHeaders) {
        String kdt = KdtStore.getKdt();
        if (!kdt.isEmpty()) {
            httpHeaders.add("kdt", kdt);
        }
    }
}
