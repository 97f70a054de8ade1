/*
 * Exposes the shared PublishSubject of TwitterUser from BonusFollowsBindings for injection;
 * Dagger's provides check throws NullPointerException if that binding returns null.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BonusFollowsListProvider implements Provider<PublishSubject<TwitterUser>> {
  public static PublishSubject<TwitterUser> provideBonusFollowsList() {
    PublishSubject<TwitterUser> publishSubject = BonusFollowsBindings.provideBonusFollowsList();
    return Preconditions.checkNotNullFromProvides(publishSubject);
  }
}
