/*
 * Dagger factory class whose single static method builds a ClickListenerProvider from nine
 * injected dependencies, from the Context and FragmentManager through to the SelectedIdsHolder, by
 * calling ClickListenerModule. It keeps no state, so each call is independent of the others.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ComposerFactory3 implements Factory<ClickListenerProvider> {
    /**
     * Arguments pass one-to-one to ClickListenerModule in this same order. The result is then
     * handed to Preconditions.checkNotNullFromProvides before being returned.
     */
    public static ClickListenerProvider provideComposer(Context context,
                                                 androidx.fragment.app.FragmentManager fragmentManager,
                                                 LifecycleSource lifeCycle,
                                                 UserIdentifier userIdentifier,
                                                 RequestDispatcher requestDispatcher,
                                                 BoundedQueue bounedQueue,
                                                 Navigator<?> navigator,
                                                 ScribeAssociation2 scribeAssociations,
                                                 SelectedIdsHolder selectedIdHolder) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // missing provider fails here at injection instead of later at first use.
        return Preconditions.checkNotNullFromProvides(ClickListenerModule.provideClickListenerProvider(context,
                fragmentManager,
                lifeCycle,
                userIdentifier,
                requestDispatcher,
                bounedQueue,
                navigator,
                scribeAssociations,
                selectedIdHolder));
    }
}
