/*
 * Gets the members slice content view args from an IntentArgs2. It passes the args, together with
 * a proxy of the Providers interface made by InterfaceProxies, to the retained-args helper. A new
 * proxy is made on every call.
 */
package unnamed;

import com.twitter.communities.members.slice.di.CommunitiesMembersSliceFragmentRetainedObjectGraph;
import com.twitter.communities.subsystem.api.args.CommunitiesMembersSliceContentViewArgs;

/**
 * Entry-point to access the {@link CommunitiesMembersSliceContentViewArgs}.
 */
public final class MembersSliceArgs {

    public static CommunitiesMembersSliceContentViewArgs getContentViewArgs(IntentArgs2 intentApi) {
        return CommunitiesMembersSliceFragmentRetainedObjectGraph.Providers.RetainedArgsProviders.provideArgs(InterfaceProxies.create(CommunitiesMembersSliceFragmentRetainedObjectGraph.Providers.class), intentApi);
    }
}
