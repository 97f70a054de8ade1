/*
 * Casts the fragment itself to PlayerControls2 via ObjectUtils.cast and null-checks the result.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentComponents {
    public static PlayerControls2 getComponent(Fragment fragment) {
        return Preconditions2.checkNotNull((PlayerControls2) ObjectUtils.cast(fragment));
    }
}
