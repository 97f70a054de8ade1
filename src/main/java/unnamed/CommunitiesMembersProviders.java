/*
 * Static entry points that each create a proxy of CommunitiesMembersViewObjectGraph.Providers
 * through ProxyFactory and pass it, with the caller's arguments, to one default implementation on
 * that interface. The method names differ from the provider methods they call, so the call inside
 * each body decides what is returned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.twitter.communities.members.di.CommunitiesMembersViewObjectGraph;
import com.twitter.communities.subsystem.api.args.CommunitiesMemberSearchContentViewArgs;

public final class CommunitiesMembersProviders {

    public static Lifecycle getLifecycleOwner(androidx.fragment.app.FragmentActivity fragment) {
        return CommunitiesMembersViewObjectGraph.Providers.DefaultImpls.provideLifecycle(
                ProxyFactory.createProxy(CommunitiesMembersViewObjectGraph.Providers.class), fragment);
    }

    public static AsyncResultHandler<CommunitiesMemberSearchContentViewArgs, CommunitiesMemberSearch.Result> createMemberSearchSubsystem(Navigator<?> rootNavigator) {
        return CommunitiesMembersViewObjectGraph.Providers.DefaultImpls.provideSearchNavigation(
                ProxyFactory.createProxy(CommunitiesMembersViewObjectGraph.Providers.class), rootNavigator);
    }

    /**
     * The result comes from provideActivityComponent given the activity, returned as a
     * ResourceProvider.
     */
    public static ResourceProvider createToolbarDelegate(Activity activity) {
        return CommunitiesMembersViewObjectGraph.Providers.DefaultImpls.provideActivityComponent(
                ProxyFactory.createProxy(CommunitiesMembersViewObjectGraph.Providers.class), activity);
    }

    /**
     * Returns the provideTitle result typed only as Object, so callers must cast it before use.
     */
    public static Object createContentView(Context context, ToolbarHost toolbarHost) {
        return CommunitiesMembersViewObjectGraph.Providers.DefaultImpls.provideTitle(
                ProxyFactory.createProxy(CommunitiesMembersViewObjectGraph.Providers.class), context, toolbarHost);
    }
}
