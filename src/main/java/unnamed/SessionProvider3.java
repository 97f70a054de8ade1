/*
 * Static providers that build a session cache from a context and a user, then derive session state
 * and a session store from that cache. Each one calls a SessionModule.Defaults method with a
 * proxied SessionModule.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class SessionProvider3 {
    public static SessionCache provideSession(Context context, UserIdentifier controller) {
        return SessionModule.Defaults.provideSession(ProxyFactory.createProxy(SessionModule.class), context, controller);
    }

    public static SessionState provideSessionState(SessionCache cache) {
        return SessionModule.Defaults.provideSessionState(ProxyFactory.createProxy(SessionModule.class), cache);
    }

    public static SessionStore provideSessionStore(SessionCache cache) {
        return SessionModule.Defaults.provideSessionStore(ProxyFactory.createProxy(SessionModule.class), cache);
    }
}
