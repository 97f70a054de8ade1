/*
 * Static provider methods for the DM conversation view graph. Each one gets a
 * DMConversationViewProviders proxy from ProxyFactory and passes it, with its own arguments, to
 * one companion factory method, returning that result. Some outputs feed others. The NamedValue5
 * is an argument of the fragment presenter, and the ContextHelper is an argument of both
 * context-taking SensitiveMediaState providers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.twitter.app.dm.DMConversationContentViewProvider;
import com.twitter.app.dm.conversation.di.view.DMConversationViewObjectGraph;

public final class DMConversationViewDependencies {

    /**
     * Supplies the NamedValue5 that provideFragmentPresenter takes as its second argument.
     */
    public static NamedValue5 provideDmViewModel() {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.createOpenLinkScribeOverride(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class));
    }

    /**
     * Yields a mapper from a promoted tweet to a click listener, built by createLinkClickHandler.
     */
    public static Mapper2<PromotedTweet, View.OnClickListener> provideClickListenerFactory() {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.createLinkClickHandler(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class));
    }

    /**
     * Wraps the given content view provider in a LazyValue through the companion.
     */
    public static LazyValue<Object> provideContentViewFactory(DMConversationContentViewProvider provider) {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.provideContentViewProvider(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class), provider);
    }

    /**
     * Builds the ContextHelper from a context. provideEventSubjectWithContext and
     * provideStateSubject both take it as an input.
     */
    public static ContextHelper provideContextHelper(Context context) {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.getMediaForwardConfig(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class), context);
    }

    public static TweetInlineActionsListener provideFragmentPresenter(Fragment lifecycleFragment, NamedValue5 namedValue, Navigator<?> navigator) {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.createConversationPresenter(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class), lifecycleFragment, namedValue, navigator);
    }

    /**
     * Three providers return SensitiveMediaState from the same source type. This one uses only the
     * source; the other two also take a ContextHelper and call different companion methods.
     */
    public static SensitiveMediaState provideEventSubject(ContentHostSource contentHostSource) {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.createRenderableContentHosts(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class), contentHostSource);
    }

    public static SensitiveMediaState provideEventSubjectWithContext(ContentHostSource contentHostSource, ContextHelper contextHelper) {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.createConversationContentHosts(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class), contentHostSource, contextHelper);
    }

    public static SensitiveMediaState provideStateSubject(ContentHostSource contentHostSource, ContextHelper contextHelper) {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.createCompactContentHosts(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class), contentHostSource, contextHelper);
    }

    public static SchedulerProvider provideScheduler() {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.provideNoLinkPresenter(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class));
    }

    /**
     * Builds a mapper from Tweet2 to TombstoneScribeLogger, using a context and a scribe
     * association.
     */
    public static Mapper2<Tweet2, TombstoneScribeLogger> provideLoaderFactory(Context context, ScribeAssociation2 scribeAssociation) {
        return DMConversationViewObjectGraph.DMConversationViewProviders.Companion.createMediaPreviewFactory(ProxyFactory.createProxy(DMConversationViewObjectGraph.DMConversationViewProviders.class), context, scribeAssociation);
    }
}
