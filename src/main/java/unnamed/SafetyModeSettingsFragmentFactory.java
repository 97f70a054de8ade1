/*
 * Creates the safety mode settings Fragment through the view graph provider helper, passing it a
 * proxy of SafetyModeSettingsViewGraphProvider.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.settings.di.SafetyModeSettingsRetainedGraph;

public final class SafetyModeSettingsFragmentFactory {
    public static Fragment createFragment() {
        return SafetyModeSettingsRetainedGraph.SafetyModeSettingsViewGraph.SafetyModeSettingsViewGraphProvider.SafetyModeSettingsViewGraphProviderHelper.createFragment(
                ProxyFactory.createProxy(SafetyModeSettingsRetainedGraph.SafetyModeSettingsViewGraph.SafetyModeSettingsViewGraphProvider.class)
        );
    }
}
