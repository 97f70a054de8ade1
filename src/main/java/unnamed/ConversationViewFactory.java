/*
 * Static provider for the conversation item host. It adds nothing beyond the null check, which
 * throws NullPointerException on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConversationViewFactory implements Provider3<ItemHost> {

    /**
     * Delegates to ConversationViewCreator.create, then applies Preconditions.checkNotNull.
     */
    public static ItemHost provide(ContentViewDecorator2 conversationViewData, ContentViewWrapper c, ContentViewDecorator messageCardViewFactory_Factory, CommunityThemeSettingsScreen context) {
        return Preconditions.checkNotNull(ConversationViewCreator.create(conversationViewData, c, messageCardViewFactory_Factory, context));
    }
}
