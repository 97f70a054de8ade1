/*
 * Enqueues a LogoutRequest, built from the given context and owner, on the supplied request
 * dispatcher.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class ActionRegistrar {
    public static void register(RequestDispatcher dispatcher, Context context, UserIdentifier owner) {
        dispatcher.enqueue(new LogoutRequest(context, owner));
    }
}
