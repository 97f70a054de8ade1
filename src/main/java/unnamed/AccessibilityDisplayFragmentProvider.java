/*
 * Builds the accessibility display Fragment. It hands a ProxyFactory proxy of the view-graph
 * provider class to the static createFragment of that provider's helper. No state is kept, so each
 * call asks the helper again.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.settings.di.AccessibilityDisplayRootCompatRetainedGraph;

/**
 * Provides the accessibility display {@link Fragment} from its view graph.
 */

public final class AccessibilityDisplayFragmentProvider {

    public static Fragment createFragment() {
        Fragment fragment =
                AccessibilityDisplayRootCompatRetainedGraph.AccessibilityDisplayRootCompatViewGraph.AccessibilityDisplayRootCompatViewGraphProvider.AccessibilityDisplayRootCompatViewGraphProviderHelper.createFragment(
                        ProxyFactory.createProxy(
                                AccessibilityDisplayRootCompatRetainedGraph.AccessibilityDisplayRootCompatViewGraph.AccessibilityDisplayRootCompatViewGraphProvider.class));
        return fragment;
    }
}
