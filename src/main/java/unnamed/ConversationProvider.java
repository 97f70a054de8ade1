package unnamed;

public final class ConversationProvider implements Provider3<ActivityMenuCallbacks> {

    /**
     * Builds the menu callbacks around the given sink and passes them through ProviderUtils3.wrap.
     */
    public static ActivityMenuCallbacks parseKeyValue(ResultSink sink) {
        return ProviderUtils3.wrap(ActivityMenuFactory.create(sink));
    }
}
