package unnamed;

import dagger.internal.Preconditions;

public final class NavigationProvider implements Provider3<ActivityFinishable> {
  public static ActivityFinishable provide(androidx.fragment.app.FragmentActivity activity) {
    // The activity's result is null-checked by Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(NavigationModule.provideFinishable(activity));
  }
}
