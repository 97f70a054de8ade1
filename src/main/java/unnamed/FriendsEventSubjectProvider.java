package unnamed;

public final class FriendsEventSubjectProvider implements Provider3<pst<FriendsEvent>> {
    /**
     * Passes FriendsEventModule's subject through checkProvided before returning it.
     */
    public static pst<FriendsEvent> provideFriendsEventSubject() {
        return ProviderUtils3.checkProvided(FriendsEventModule.provideSubject());
    }
}
