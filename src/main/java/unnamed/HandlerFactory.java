/*
 * Creates a Handler on the given looper through Handler.createAsync, so its messages are
 * asynchronous and not held back by synchronization barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
