package unnamed;

public final class UiSchedulerProvider implements Provider3<UiScheduler> {

  public static UiScheduler provide() {
    // The view scheduler passes through checkNotNull before being returned.
    return ProviderUtils3.checkNotNull(UiSchedulers.viewScheduler());
  }
}
