package unnamed;

public final class DialogCreatorProvider implements Provider3<DialogCreator<TwitterUser, PromotedTweetInfo, ScribeDetails>> {

    public static DialogCreator<TwitterUser, PromotedTweetInfo, ScribeDetails>
    provide(RequestDispatcher requestDispatcher, DatabaseHelper2 databaseHelper) {
        // The created dialog creator goes through ProvisionChecks.checkNotNull before it is
        // returned.
        return ProvisionChecks.checkNotNull(DialogCreatorFactory.create(requestDispatcher, databaseHelper));
    }
}
