/*
 * Abstract request with a result holder whose withItem wraps one work request in an immutable
 * single-element list and delegates to withItems.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class RequestWithItems {
    public abstract AsyncResultHolder getResultHolder();
    public abstract RequestWithItems withItems(List<BackoffWorkRequest> list);
    public final RequestWithItems withItem(BackoffWorkRequest backoffWorkRequest) {
        List<BackoffWorkRequest> workRequests = Collections.singletonList(backoffWorkRequest);
        return this.withItems(workRequests);
    }
}
