/*
 * Creates the settings root fragment by passing the provider's Kotlin class and the given args to
 * the provider companion's createRootFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.settings.di.SettingsRootCompatRetainedGraph;

public final class SettingsRootFragmentFactory {

	public static Fragment createSettingsRootFragment(RootFragmentArgs args) {
		return SettingsRootCompatRetainedGraph.SettingsRootCompatViewGraph.SettingsRootCompatViewGraphProvider.Companion.createRootFragment(
			KClassFactory.create(SettingsRootCompatRetainedGraph.SettingsRootCompatViewGraph.SettingsRootCompatViewGraphProvider.class),
			args);
	}
}
