/*
 * Holds one shared IntentListCallbackHolder in a static AtomicReference, so every thread reads the
 * latest set value; getDelegate returns null until setDelegate runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum DelegateHolder2 implements HapticProvider {
    INSTANCE;

    private static final AtomicReference<IntentListCallbackHolder> delegate = new AtomicReference<>(null);

    public final void setDelegate(IntentListCallbackHolder intentListCallbackHolder) {
        delegate.set(intentListCallbackHolder);
    }

    @Override
    public final IntentListCallbackHolder getDelegate() {
        return delegate.get();
    }
}
