/*
 * Returns a behavior subject for activity results built by a factory, throwing if that factory
 * returns null.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import dagger.internal.Preconditions;

public final class ActivityResultSubjectProvider implements Provider3<BehaviorSubject<ActivityResult>> {

  public static BehaviorSubject<ActivityResult> provide() {
    return Preconditions.checkNotNull(ActivityResultSubjectFactory.create());
  }
}
