/*
 * Retrying provider base: getHandler is fixed to the owner's handler, and shouldRetry returns true
 * for any view.
 */
package unnamed;

import android.os.Handler;

public abstract class HandlerProvidingBase extends RetryingProvider {
    @Override
    public final Handler getHandler(HandlerOwner owner) {
        return owner.provideHandler();
    }

    @Override
    public boolean shouldRetry(ViewBase view) {
        return true;
    }
}
