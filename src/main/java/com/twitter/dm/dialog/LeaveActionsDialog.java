/*
 * Builds and handles the leave or delete dialog for a conversation. buildLeaveActionItems always
 * starts with leave-or-delete (id 3) and the primary action (id 0). Non-group chats also get
 * profile or info items. onClick maps the clicked index back to an action id and calls the
 * matching listener method.
 */
package com.twitter.dm.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import java.util.List;

import unnamed.ConversationAction;
import unnamed.ResourceIds38;
import unnamed.ActionList;
import unnamed.InboxItem2;
import unnamed.ConversationTypes;
import unnamed.FlagUtils2;
import unnamed.TwitterUser;

/**
 * Dialog that contains options for performing a set of actions for a given conversation.
 */
public class LeaveActionsDialog extends BaseConversationActionsDialog {
    public static LeaveActionsDialog createLeaveDialog(Context context, int themeResId, InboxItem2 conv, TwitterUser otherUser, BaseConversationActionsDialog.ActionListener listener) {
        List<ConversationAction> actions = buildLeaveActionItems(context.getResources(), conv, otherUser);
        final LeaveActionsDialog dialogFrag = (LeaveActionsDialog) new LeaveActionsDialogBuilder(themeResId)
                .setItems(BaseConversationActionsDialog.toLabels(actions))
                .create();
        dialogFrag.configure(conv, actions, listener);
        return dialogFrag;
    }

    private static List<ConversationAction> buildLeaveActionItems(Resources res, InboxItem2 conv, TwitterUser otherGuy) {
        final ActionList actions = ActionList.create();

        // Owners see delete and everyone else sees leave; onClick splits on the same isOwner flag.
        final String threeString = res.getString(
                conv.isOwner ? ResourceIds38.delete_conversation : ResourceIds38.leave_conversation);
        actions.add(new ConversationAction(3, threeString));

        final String startingRestoreString = res.getString(
                conv.isOwner ? ResourceIds38.primary_action_owner : ResourceIds38.primary_action);
        actions.add(new ConversationAction(0, startingRestoreString));


        final boolean isGroupChat = ConversationTypes.isGroup(conv.type);
        // Group chats stop at the two fixed items. For example, a non-owner one-to-one chat with a
        // known user gives [3 leave, 0 primary, 4 profile, 5 notifications].
        if (!isGroupChat) {
            // An owner gets conversation info as id 4 and never sees the notifications item.
            if (conv.isOwner) {
                String str4 = res.getString(ResourceIds38.view_conversation_info);
                actions.add(new ConversationAction(4, str4));
            } else if (otherGuy!=null) {
                String str4 = res.getString(ResourceIds38.view_user_profile,
                        otherGuy.getUsername());
                actions.add(new ConversationAction(4, str4));

                String str5;
                // When FlagUtils2.isFlag4 holds for the friendship, the disable notifications
                // string is used, otherwise the enable string.
                if (FlagUtils2.isFlag4(otherGuy.friendship)) {
                    str5 = res.getString(ResourceIds38.disable_user_notifications, otherGuy.username);
                } else {
                    str5 = res.getString(ResourceIds38.enable_user_notifications, otherGuy.username);
                }
                actions.add(new ConversationAction(5, str5));
            } else {
                String str4 = res.getString(ResourceIds38.view_profile);
                actions.add(new ConversationAction(4, str4));
            }
        }

        return (List) actions.build();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no listener the method returns before the superclass onClick, so nothing at all
        // handles the click.
        if (listener == null) {
            return;
        }

        final ConversationAction action = actions.get(which);

        switch (action.id) {
            case 0:
                listener.onDefaultAction();
                break;
            case 3:
                if (conversation.isOwner) {
                    listener.onItemThreeOwned();
                } else {
                    listener.onItemThreeOther();
                }
                break;
            case 4:
                // Id 4 reuses onItemTwoSelected, the same callback the full dialog uses for its
                // second item.
                listener.onItemTwoSelected();
                break;
            case 5:
                listener.onItemFiveSelected();
                break;
        }

        super.onClick(dialog, which);
    }
}
