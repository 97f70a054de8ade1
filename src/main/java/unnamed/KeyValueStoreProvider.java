package unnamed;

public final class KeyValueStoreProvider implements Provider3<ActivityMenuCallbacks> {
    /**
     * Builds the member-requests view object from the ResultSink, passed through checkNotNull.
     */
    public static ActivityMenuCallbacks provideStore(ResultSink view) {
        return ProviderUtils3.checkNotNull(MemberRequestsProviders.provideMemberRequestsViewObject(view));
    }
}
