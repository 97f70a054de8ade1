/*
 * Static providers that each ask ProxyFactory for a UserViewBindings proxy on every call and pass
 * it, with any arguments, to a companion factory method, returning that method's result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.twitter.ui.user.UserViewHelper;

public final class ActivityDependencies {
    public static TweetIntentBuilder provideAdapter(Mapper2<Context, TweetIntentBuilder> builderFactory, Activity activity) {
        return UserViewBindings.Companion.createIntentBuilder(ProxyFactory.createProxy(UserViewBindings.class), builderFactory, activity);
    }

    public static UserViewHelper provideUserView() {
        return UserViewBindings.Companion.createUserView(ProxyFactory.createProxy(UserViewBindings.class));
    }
}
