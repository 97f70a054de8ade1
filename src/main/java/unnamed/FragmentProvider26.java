/*
 * Supplies the FragmentGraph that ComposerViewFactories builds for the given fragment, and
 * null-checks the result.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider26 implements Provider3<FragmentGraph> {
  public static FragmentGraph provide(final Fragment fragment) {
    return Preconditions.checkNotNull(ComposerViewFactories.provideFragmentGraph(fragment));
  }
}
