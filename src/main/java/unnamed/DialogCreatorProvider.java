package unnamed;

import dagger.internal.Preconditions;

public final class DialogCreatorProvider implements Provider3<DialogCreator<TwitterUser, PromotedTweetInfo, ScribeDetails>> {

    public static DialogCreator<TwitterUser, PromotedTweetInfo, ScribeDetails>
    provide(RequestDispatcher requestDispatcher, DatabaseHelper2 databaseHelper) {
        // The created dialog creator goes through Preconditions.checkNotNull before it is
        // returned.
        return Preconditions.checkNotNull(DialogCreatorFactory.create(requestDispatcher, databaseHelper));
    }
}
