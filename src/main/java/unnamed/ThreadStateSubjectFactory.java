package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public final class ThreadStateSubjectFactory
  implements Provider3<BehaviorSubject<ThreadState>>
{
  public static BehaviorSubject<ThreadState> provide()
  {
    // checkNotNull rejects a null subject from FleetThreadProviders.
    return ProviderUtils3.checkNotNull(FleetThreadProviders.provideThreadStateSubject());
  }
}
