/*
 * Exposes conversation settings, a first-user graph, a notification handler registry and a dialog
 * handler.
 */
package unnamed;

public interface ConversationGraph2 extends GraphBase {
    ConversationSettings conversationSettings();

    FirstUserGraph firstUserGraph();

    NotificationHandlerRegistry notificationHandlers();

    DialogHandler dialogHandler();
}
