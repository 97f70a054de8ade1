/*
 * Dagger-style factory whose create returns the subject from RewardsSubjectModule.provideSubject.
 * checkNotNullFromProvides makes a null provision fail rather than be returned.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class SessionStoreFactory implements Provider3<PublishSubject<AudienceRewardsBenefitsData>> {
  public static PublishSubject<AudienceRewardsBenefitsData> create() {
    return Preconditions.checkNotNullFromProvides(RewardsSubjectModule.provideSubject());
  }
}
