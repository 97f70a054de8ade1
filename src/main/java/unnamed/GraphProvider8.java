/*
 * Static factory that passes the launcher, the binding map and the clock to
 * GraphModule.createDispatcher and wraps the result with ProvisionUtils.wrap.
 */
package unnamed;

import java.util.Map;
import javax.inject.Provider;

public final class GraphProvider8 implements Provider<ObjectGraph.Builder> {
    public static ObjectGraph.Builder provideGraph(TweetDetailActivityLauncher scopeSpec,
            Map<ViewBinderKey, ? extends ViewBinder7<?, ?>> bindings,
            Clock2 clock) {
        return ProvisionUtils.wrap(GraphModule.createDispatcher(scopeSpec, bindings, clock));
    }
}
