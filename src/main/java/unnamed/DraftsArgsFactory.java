/*
 * Derives drafts content view args from intent args by calling the retained-provider function with
 * a proxy of DraftsRetainedObjectGraph.RetainedProviders.
 */
package unnamed;

import com.twitter.drafts.api.DraftsContentViewArgs;
import com.twitter.drafts.di.DraftsRetainedObjectGraph;

public final class DraftsArgsFactory {
    public static DraftsContentViewArgs provideContentViewArgs(IntentArgs2 args) {
        return DraftsRetainedObjectGraph.RetainedProviders.RetainedProvidersKt.provideContentViewArgs(ProxyFactory.createProxy(DraftsRetainedObjectGraph.RetainedProviders.class), args);
    }
}
