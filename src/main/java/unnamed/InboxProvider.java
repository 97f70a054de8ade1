package unnamed;

public final class InboxProvider implements qag<InboxViewDelegate> {

    /**
     * All four arguments pass straight to InboxViewBindings, and the result goes through zss.d.
     */
    public static InboxViewDelegate provideInboxViewDelegate(
            androidx.fragment.app.e fragmentActivity,
            RetainedGraph retainedObjectGraph,
            ItemBinderResolver binderResolver,
            ItemBinderDirectory itemBinderDirectory
    ) {
        return zss.d(InboxViewBindings.provideInboxViewDelegate(fragmentActivity, retainedObjectGraph, binderResolver,
                itemBinderDirectory));
    }
}
