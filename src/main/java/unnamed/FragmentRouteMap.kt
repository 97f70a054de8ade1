/*
 * Resolves the Fragment class to show for an args class, using one injected map keyed by
 * FragmentArgs types and one keyed by ContentViewArgs types. The shared instance is fetched from
 * the subgraph on every access.
 */
package unnamed

import androidx.fragment.app.Fragment

public class FragmentRouteMap(
    private val fragmentArgMap: Map<Class<out FragmentArgs>, Class<out Fragment>>,
    private val contentViewArgsMap: Map<Class<out ContentViewArgs>, Class<out Fragment>>
) {
    public companion object {
        @JvmStatic
        public val instance: FragmentRouteMap
            get() = FragmentRouteMapSubgraph.get().getFragmentRouteMap()
    }

    public fun getContentViewFragmentClass(key: Class<out ContentViewArgs>): Class<out Fragment> {
        // Matches only the exact class object, so a subclass of a registered key finds nothing and
        // throws IllegalArgumentException.
        return this.contentViewArgsMap[key]
            ?: throw IllegalArgumentException("Missing Fragment class for key: $key")
    }

    public fun getFragmentArgClass(key: Class<out FragmentArgs>): Class<out Fragment> {
        return fragmentArgMap[key]
            ?: throw IllegalArgumentException("Missing Fragment class for key: $key")
    }
}
