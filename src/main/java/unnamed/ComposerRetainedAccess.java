/*
 * Static entry points that each call one method on the defaults object of
 * ComposerRetainedProviders, passing a proxy obtained from ProxyFactory.createProxy for that
 * providers type as the first argument, followed by the caller's arguments. No fields are kept, so
 * calls are independent, but the types chain: createComposerArgs yields the ComposerActivityArgs
 * that createSession needs, and the Session it returns is what getUserIdentifier takes.
 */
package unnamed;

import android.content.Context;

import com.twitter.composer.selfthread.di.retained.ComposerRetainedObjectGraph;
import com.twitter.util.user.UserIdentifier;

public final class ComposerRetainedAccess {
    /**
     * Returns whatever provideTweetScribeAssociation yields for the proxy; no caller arguments are
     * needed.
     */
    public static ScribeAssociation2 getDraftStore() {
        return ComposerRetainedObjectGraph.ComposerRetainedProviders
                .defaults
                .provideTweetScribeAssociation(ProxyFactory.createProxy(ComposerRetainedObjectGraph.ComposerRetainedProviders.class));
    }

    public static Session createSession(ComposerActivityArgs args, UserManager2 sessions) {
        return ComposerRetainedObjectGraph.ComposerRetainedProviders
                .defaults
                .provideUserInfo(ProxyFactory.createProxy(ComposerRetainedObjectGraph.ComposerRetainedProviders.class), args, sessions);
    }

    /**
     * Returns the value of provideDefaultConfig, typed as Graph.
     */
    public static Graph getThreadState() {
        return ComposerRetainedObjectGraph.ComposerRetainedProviders
                .defaults
                .provideDefaultConfig(ProxyFactory.createProxy(ComposerRetainedObjectGraph.ComposerRetainedProviders.class));
    }

    public static ComposerActivityArgs createComposerArgs(IntentArgs2 args) {
        return ComposerRetainedObjectGraph.ComposerRetainedProviders
                .defaults
                .provideComposerArgs(ProxyFactory.createProxy(ComposerRetainedObjectGraph.ComposerRetainedProviders.class), args);
    }

    /**
     * Passes the context through to provideContextInstance and returns the ResourceCache it
     * yields.
     */
    public static ResourceCache getResourceCache(Context context) {
        return ComposerRetainedObjectGraph.ComposerRetainedProviders
                .defaults
                .provideContextInstance(ProxyFactory.createProxy(ComposerRetainedObjectGraph.ComposerRetainedProviders.class), context);
    }

    public static UserIdentifier getUserIdentifier(Session user) {
        return ComposerRetainedObjectGraph.ComposerRetainedProviders
                .defaults
                .provideUserIdentifier(ProxyFactory.createProxy(ComposerRetainedObjectGraph.ComposerRetainedProviders.class), user);
    }
}
