/*
 * Returns the Fragment class from SettingsFragments.getFragmentClass, without creating an
 * instance.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class SettingsFragmentClassProvider {
    public static Class<? extends Fragment> provideFragmentClass() {
        return SettingsFragments.getFragmentClass();
    }
}
