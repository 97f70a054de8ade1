package unnamed;

public final class ProfileHeaderProvider implements Provider3<TextSelectionActionModeCallback> {
    /**
     * Returns the action mode callback for the session after the not-null check.
     */
    public static TextSelectionActionModeCallback provide(Session session) {
        return ProviderUtils3.checkNotNull(FocalTweetModule.provideActionModeCallback(session));
    }
}
