/*
 * Three chat settings, PUBLIC_CHAT, FOLLOWING_CHAT and NO_CHAT, carrying no data.
 */
package unnamed;

public enum ConversationChatType {
    PUBLIC_CHAT,
    FOLLOWING_CHAT,
    NO_CHAT
}
