/*
 * Provides the thread-state BehaviorSubject from FleetThreadProviders, and throws if that returns
 * null.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import dagger.internal.Preconditions;

public final class ThreadStateSubjectFactory
  implements Provider3<BehaviorSubject<ThreadState>>
{
  public static BehaviorSubject<ThreadState> provide()
  {
    return Preconditions.checkNotNull(FleetThreadProviders.provideThreadStateSubject());
  }
}
