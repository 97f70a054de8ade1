/*
 * Builds the ItemHost for invite-members content through ContentViewModule; Dagger's checkNotNull
 * throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ContentViewProvider2 implements Provider3<ItemHost> {
    public static ItemHost provideContentView(ContentViewDecorator2 viewDecorator, ContentViewWrapper viewCreator, ContentViewDecorator decorator, InviteMembersContent content) {
        return Preconditions.checkNotNull(ContentViewModule.provideContentView(viewDecorator, viewCreator, decorator, content));
    }
}
