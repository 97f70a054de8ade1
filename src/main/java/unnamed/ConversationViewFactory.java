package unnamed;

public final class ConversationViewFactory implements Provider3<ItemHost> {

    /**
     * Delegates to ConversationViewCreator.create, then applies ProviderUtils3.nonNull.
     */
    public static ItemHost provide(ContentViewDecorator2 conversationViewData, ContentViewWrapper c, ContentViewDecorator messageCardViewFactory_Factory, CommunityThemeSettingsScreen context) {
        return ProviderUtils3.nonNull(ConversationViewCreator.create(conversationViewData, c, messageCardViewFactory_Factory, context));
    }
}
