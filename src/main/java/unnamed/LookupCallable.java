/*
 * Delays a registry lookup of a fixed key until call runs, so the lookup can be handed to an
 * executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LookupCallable implements Callable {
    public final String key;

    public LookupCallable(String key) {
        this.key = key;
    }

    @Override
    public final Object call() {
        return LookupRegistry.getInstance().lookup(this.key);
    }
}
