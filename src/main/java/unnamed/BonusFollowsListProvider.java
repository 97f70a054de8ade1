package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class BonusFollowsListProvider implements Provider2<PublishSubject<TwitterUser>> {
  public static PublishSubject<TwitterUser> provideBonusFollowsList() {
    PublishSubject<TwitterUser> publishSubject = BonusFollowsBindings.provideBonusFollowsList();
    return Preconditions.checkNotNullFromProvides(publishSubject);
  }
}
