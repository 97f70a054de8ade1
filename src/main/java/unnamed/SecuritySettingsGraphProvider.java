/*
 * Returns the security-settings retained Graph by looking up its Builder class through the Builder
 * companion.
 */
package unnamed;

import com.twitter.app.settings.di.SecuritySettingsRetainedGraph;

public final class SecuritySettingsGraphProvider {
    public static Graph getSecuritySettingsGraph() {
        return SecuritySettingsRetainedGraph.Builder.Companion.get(KotlinClasses.of(SecuritySettingsRetainedGraph.Builder.class));
    }
}
