package unnamed;

import dagger.internal.Preconditions;

public final class InboxProvider implements qag<InboxViewDelegate> {

    /**
     * All four arguments pass straight to InboxViewBindings, and the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static InboxViewDelegate provideInboxViewDelegate(
            androidx.fragment.app.e fragmentActivity,
            RetainedGraph retainedObjectGraph,
            ItemBinderResolver binderResolver,
            ItemBinderDirectory itemBinderDirectory
    ) {
        return Preconditions.checkNotNullFromProvides(InboxViewBindings.provideInboxViewDelegate(fragmentActivity, retainedObjectGraph, binderResolver,
                itemBinderDirectory));
    }
}
