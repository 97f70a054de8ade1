/*
 * Supplies the function ComponentBuilder builds for a FragmentManager, with Dagger's checkNotNull
 * rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentLagProvider implements Provider<Function<DialogLayoutListener, DialogResult>> {

    public static Function<DialogLayoutListener, DialogResult> provide(androidx.fragment.app.FragmentManager fragment) {
        return Preconditions.checkNotNull(ComponentBuilder.build(fragment));
    }
}
