/*
 * Returns a view id from the RearrangePinnedViewObjectGraph bindings companion instance, keyed by
 * that companion's own class.
 */
package unnamed;

import com.twitter.channels.management.di.view.RearrangePinnedViewObjectGraph;

public final class RearrangePinnedViewIdProvider {
    public static int getRearrangePinnedViewId() {
        return RearrangePinnedViewObjectGraph.Bindings.Companion.INSTANCE.provideViewId(ClassKeys.of(RearrangePinnedViewObjectGraph.Bindings.Companion.class));
    }
}
