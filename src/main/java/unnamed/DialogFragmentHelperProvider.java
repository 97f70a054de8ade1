/*
 * Supplies a DialogFragmentHelper built by DialogFragmentHelpers.create for the given activity,
 * and fails through checkNotNull on null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DialogFragmentHelperProvider implements Provider3<DialogFragmentHelper> {
  public static DialogFragmentHelper provide(androidx.fragment.app.FragmentActivity activity) {
    return Preconditions.checkNotNull(
    DialogFragmentHelpers.create(activity));
  }
}
