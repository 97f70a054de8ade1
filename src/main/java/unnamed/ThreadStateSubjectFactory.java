package unnamed;

public final class ThreadStateSubjectFactory
  implements Provider3<BehaviorSubject3<ThreadState>>
{
  public static BehaviorSubject3<ThreadState> provide()
  {
    // checkNotNull rejects a null subject from FleetThreadProviders.
    return ProviderUtils3.checkNotNull(FleetThreadProviders.provideThreadStateSubject());
  }
}
