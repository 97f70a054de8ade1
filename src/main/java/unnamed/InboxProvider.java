/*
 * Supplies the InboxViewDelegate as a Dagger Factory binding. Its static method takes the
 * activity, the retained object graph and two item binder lookups, and the class keeps no state of
 * its own between calls.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InboxProvider implements Factory<InboxViewDelegate> {

    /**
     * All four arguments pass straight to InboxViewBindings, and the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static InboxViewDelegate provideInboxViewDelegate(
            androidx.fragment.app.FragmentActivity fragmentActivity,
            RetainedGraph retainedObjectGraph,
            ItemBinderResolver binderResolver,
            ItemBinderDirectory itemBinderDirectory
    ) {
        return Preconditions.checkNotNullFromProvides(InboxViewBindings.provideInboxViewDelegate(fragmentActivity, retainedObjectGraph, binderResolver,
                itemBinderDirectory));
    }
}
