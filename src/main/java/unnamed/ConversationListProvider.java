package unnamed;

import dagger.internal.Preconditions;

public final class ConversationListProvider implements qag<ClickActionList> {

    /**
     * Returns the click event factories after passing them through Preconditions.checkNotNullFromProvides.
     */
    public static ClickActionList provideClickEventFactories() {
        return Preconditions.checkNotNullFromProvides(ClickEventBindings.provideClickEventFactories());
    }

}
