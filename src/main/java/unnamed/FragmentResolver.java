/*
 * Supplies a ProfileActionSheet from a new fragment scope for the activity, throwing if that scope
 * yields null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FragmentResolver implements Provider3<ProfileActionSheet> {
    public static ProfileActionSheet provide(androidx.fragment.app.FragmentActivity fragment) {
        return Preconditions.checkNotNull(ScopedInjectors.createFragmentScope(fragment));
    }
}
