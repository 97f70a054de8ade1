/*
 * Singleton predicate that casts each item to ConversationEvent and accepts it when
 * TimelineEntryProcessor reports a collapsible conversation; negate goes through ViewHelper.
 */
package unnamed;

public final class ActionableFilter implements ItemPredicate {

    public static final ActionableFilter INSTANCE = new ActionableFilter();

    private ActionableFilter() {
    }

    @Override
    public ItemPredicate negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object event) {
        return TimelineEntryProcessor.isCollapsibleConversation((ConversationEvent) event);
    }
}
