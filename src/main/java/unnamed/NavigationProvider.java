package unnamed;

public final class NavigationProvider implements Provider3<ActivityFinishable> {
  public static ActivityFinishable provide(androidx.fragment.app.FragmentActivity activity) {
    // The activity's result is null-checked by ProviderUtils3 before being returned.
    return ProviderUtils3.checkNotNull(NavigationModule.provideFinishable(activity));
  }
}
