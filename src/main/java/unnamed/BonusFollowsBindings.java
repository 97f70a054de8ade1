/*
 * Two static provider methods forward to the bonus-follows dialog graph's Provider instance, each
 * passing a proxy of the Provider class: one builds a component from intent arguments, the other
 * creates a user subject.
 */
package unnamed;

import com.twitter.users.bonusfollows.di.BonusFollowsUsersDialogRetainedObjectGraph;
import io.reactivex.subjects.PublishSubject;

public final class BonusFollowsBindings {
    public static ListMetadata provideBonusFollowsComponent(final IntentArgs2 intentArgs2) {
        return BonusFollowsUsersDialogRetainedObjectGraph.Provider.instance.createComponent(ProxyFactory.createProxy(BonusFollowsUsersDialogRetainedObjectGraph.Provider.class),intentArgs2);
    }

    public static PublishSubject<TwitterUser> provideBonusFollowsList() {
        return BonusFollowsUsersDialogRetainedObjectGraph.Provider.instance.createUserSubject(ProxyFactory.createProxy(BonusFollowsUsersDialogRetainedObjectGraph.Provider.class));
    }
}
