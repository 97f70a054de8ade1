package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConversationListProvider implements Factory<ClickActionList> {

    /**
     * Returns the click event factories after passing them through Preconditions.checkNotNullFromProvides.
     */
    public static ClickActionList provideClickEventFactories() {
        return Preconditions.checkNotNullFromProvides(ClickEventBindings.provideClickEventFactories());
    }

}
