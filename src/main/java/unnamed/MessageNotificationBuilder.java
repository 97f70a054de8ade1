/*
 * Builds a conversation-style notification from one NotificationInfo for the conversation and one
 * NotificationInfo per message. The recipient becomes the style's own participant, and each entry
 * in participants becomes one message whose sender is marked important. There are only two
 * bitmaps: senderAvatar is used only for the recipient, and participantAvatar for every message
 * sender.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

import java.util.List;

public class MessageNotificationBuilder extends NotificationBuilderBase {
    private final NotificationInfo conversation;
    private final List<NotificationInfo> participants;
    private final Bitmap senderAvatar;
    private final Bitmap participantAvatar;

    public MessageNotificationBuilder(
        NotificationInfo conversation,
        List<NotificationInfo> participants,
        Bitmap senderAvatar,
        Bitmap participantAvatar
    ) {
        super(conversation);

        this.conversation = conversation;
        this.participants = participants;
        this.senderAvatar = senderAvatar;
        this.participantAvatar = participantAvatar;
    }

    @Override
    public List<Long> getUserIds() {
        return ActionList.toList(getNotificationInfo().getParticipantIds());
    }

    @Override
    public int getCategoryId() {
        // The category comes from the fixed type name MESSAGE, whatever this notification's own
        // type is.
        return NotificationTypeMapper.fromTypeName("MESSAGE");
    }

    @Override
    protected NotificationStyles.BaseStyle buildNotification(Context context) {
        ChatParticipant.Builder senderBuilder = new ChatParticipant.Builder()
            .setKey(getNotificationInfo().recipient.getStringId())
            .setName(getNotificationInfo().getRecipientName());
        // Without a bitmap the participant is built with no icon.
        if (senderAvatar != null) {
            senderBuilder.setIcon(IconCompat.createWithBitmap(senderAvatar));
        }

        NotificationStyles.ConversationStyle conversationBuilder = new NotificationStyles.ConversationStyle(senderBuilder.build())
            .setConversationTitle(conversation.title);

        for (NotificationInfo participant : participants) {
            ChatParticipant.Builder participantBuilder = new ChatParticipant.Builder()
                .setImportant(true)
                .setKey(String.valueOf(participant.getSenderId()))
                .setName(participant.getSenderName());
            if (participantAvatar != null) {
                participantBuilder.setIcon(IconCompat.createWithBitmap(participantAvatar));
            }

            // Each message is added with timestamp 0L, so all messages carry the same time value.
            conversationBuilder.addMessage(participant.text, 0L, participantBuilder.build());
        }

        // Only a notificationType equal to 274 turns on group-conversation mode; any other value
        // leaves the style as built.
        if (conversation.notificationType == 274) {
            conversationBuilder.setGroupConversation(true);
        }
        return conversationBuilder;
    }
}
