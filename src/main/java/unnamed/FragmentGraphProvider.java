/*
 * Static provider that builds the composer listener for the given activity through
 * ComposerListenerModule and throws NullPointerException on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FragmentGraphProvider implements Provider3<ComposerFragment.ComposerListener> {
    public static ComposerFragment.ComposerListener provide(androidx.fragment.app.FragmentActivity composerFragment) {
        return Preconditions.checkNotNull(ComposerListenerModule.provideComposerListener(composerFragment));
    }
}
