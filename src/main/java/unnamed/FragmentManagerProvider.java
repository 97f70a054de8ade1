/*
 * Static provider that gets a DialogFragmentHelper for a FragmentManager and throws
 * NullPointerException if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FragmentManagerProvider implements Provider3<DialogFragmentHelper> {
    public static DialogFragmentHelper provide(androidx.fragment.app.FragmentManager host) {
        return Preconditions.checkNotNull(DialogFragmentModule.createMediaStore(host));
    }
}
