/*
 * Static helpers that each create a proxy of DMInboxViewObjectGraph.ViewBindings with ProxyFactory
 * and pass it, with their own arguments, to the matching DefaultImpls method, so the inbox
 * controller, list adapter, view host, bound host and navigator are built without an instance of
 * the bindings interface. The methods share no state, but their results chain: getInboxComponent
 * gives the listAdapter for createDMInboxController, provideInboxViewModel feeds
 * provideObjectProvider, and the controller feeds createInboxNavigator.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.dm.inbox.DMInboxController;
import com.twitter.app.dm.inbox.di.DMInboxViewObjectGraph;
import com.twitter.util.user.UserIdentifier;

public final class DMInboxGraphFactory {
    public static DMInboxController createDMInboxController(FilterStateArgs filterStateArgs,
            ComponentHolder listAdapter, UserIdentifier userIdentifier, boolean multiSelectEnabled,
            InboxSettings inboxSettings, DmDatabaseWriter writer, Session session, RequestFactory requestManager,
            ConversationPinner conversationPinner, CompletableAction completableAction) {
        // The proxy stands in for the bindings receiver the DefaultImpls method expects; the
        // remaining arguments are passed on in the order received.
        return DMInboxViewObjectGraph.ViewBindings.DefaultImpls.createController(
                ProxyFactory.createProxy(DMInboxViewObjectGraph.ViewBindings.class),
                filterStateArgs, listAdapter, userIdentifier, multiSelectEnabled, inboxSettings, writer, session, requestManager, conversationPinner, completableAction);
    }

    public static ComponentHolder getInboxComponent(Fragment host) {
        return DMInboxViewObjectGraph.ViewBindings.DefaultImpls.createListAdapter(
                ProxyFactory.createProxy(DMInboxViewObjectGraph.ViewBindings.class), host);
    }

    public static Lazy<ConversationModels> provideInboxViewModel(
            DmInboxFragment fragment
    ) {
        // The returned Lazy is the input expected by provideObjectProvider.
        return DMInboxViewObjectGraph.ViewBindings.DefaultImpls.provideViewHost(
                ProxyFactory.createProxy(DMInboxViewObjectGraph.ViewBindings.class), fragment);
    }

    public static Lazy<Object> provideObjectProvider(
            Lazy<ConversationModels> conversationModel) {
        return DMInboxViewObjectGraph.ViewBindings.DefaultImpls.provideBoundHost(
                ProxyFactory.createProxy(DMInboxViewObjectGraph.ViewBindings.class), conversationModel);
    }

    public static InboxNavigator createInboxNavigator(
            DMInboxController inboxController,
            InboxItemsFetcher inboxItemsFetcher,
            Scheduler scheduler
    ) {
        return DMInboxViewObjectGraph.ViewBindings.DefaultImpls.provideFragmentHost(
                ProxyFactory.createProxy(DMInboxViewObjectGraph.ViewBindings.class), inboxController, inboxItemsFetcher, scheduler);
    }
}
