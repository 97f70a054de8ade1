package unnamed;

import dagger.internal.Preconditions;

public final class ConversationProvider implements Provider3<ActivityMenuCallbacks> {

    /**
     * Builds the menu callbacks around the given sink and passes them through Preconditions.checkNotNull.
     */
    public static ActivityMenuCallbacks parseKeyValue(ResultSink sink) {
        return Preconditions.checkNotNull(ActivityMenuFactory.create(sink));
    }
}
